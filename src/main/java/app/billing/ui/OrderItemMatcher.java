/*
 * Predicate that matches request order items to a displayed order line by product SKU id.
 * Objects.equals makes two null ids count as a match, and any argument that is not an OrderItem
 * fails the cast.
 */
package app.billing.ui;

import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;

import java.util.Objects;
import java.util.function.Predicate;

public final class OrderItemMatcher<T> implements Predicate {
        public final OrderInfo order;

        public OrderItemMatcher(OrderInfo orderInfo) {
            this.order = orderInfo;
        }

        @Override // java.util.function.Predicate
        public boolean test(Object orderItem) {
            OrderItem orderItem2 = (OrderItem) orderItem;
            return Objects.equals(orderItem2.getProductSkuId(), this.order.getProductSkuId());
        }
    }
