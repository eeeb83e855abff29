/*
 * Copies an edited order line back into the request item at the same index and refreshes the
 * total. Nothing changes when the request has no item list.
 */
package app.billing.ui;

import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

import java.util.ArrayList;

public final class OrderItemUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        public final BillingEditFragment fragment;

        public OrderItemUpdater(BillingEditFragment fragment) {
            super(2);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object num, Object orderInfo) {
            int intValue = ((Number) num).intValue();
            OrderInfo orderInfo2 = (OrderInfo) orderInfo;
            ArrayList<OrderItem> omsOrderItemList = this.fragment.orderReq.getOmsOrderItemList();
            if (omsOrderItemList != null) {
                // The index is the row position, so the request list must keep the same order as
                // the adapter items.
                OrderItem orderItem = omsOrderItemList.get(intValue);
                orderItem.setCustomizePriceFlag(orderInfo2.getCustomFlag());
                orderItem.setProductQuantity(orderInfo2.getQuantity());
                // Custom prices are held divided by 100 in OrderInfo, so they are scaled back up
                // here: a custom price of 25 stores 2500. Other lines take the level-based show
                // price unchanged.
                orderItem.setProductPrice(orderInfo2.getCustomFlag() ? orderInfo2.getCustomPrice() * 100 : orderInfo2.getShowPrice());
                this.fragment.refreshTotalPrice();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
