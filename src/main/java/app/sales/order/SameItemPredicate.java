/*
 * Predicate that matches an order request item when its product SKU id equals that of the
 * OrderInfo it was built with. Intrinsics.areEqual is null-aware, so two null ids also match.
 */
package app.sales.order;

import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class SameItemPredicate<T> implements Predicate {
    public final OrderInfo order;

    @Override
    public boolean test(Object it) {
        OrderItem orderItem = (OrderItem) it;
        if (orderItem == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return Intrinsics.areEqual(orderItem.getProductSkuId(), order.getProductSkuId());
    }

    public SameItemPredicate(OrderInfo orderInfo) {
        this.order = orderInfo;
    }
}
