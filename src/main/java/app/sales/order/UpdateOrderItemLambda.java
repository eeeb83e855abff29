/*
 * Price listener for sale rows. Given a row position and its OrderInfo, it copies the custom flag,
 * quantity and price into the order request item at the same position, then refreshes the
 * fragment's submit bar. It relies on the request list and the adapter list sharing order.
 */
package app.sales.order;

import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class UpdateOrderItemLambda extends Lambda implements Function2 {
    public final SalesFragment fragment;

    @Override
    public Object invoke(Object positionArg, Object data) {
        int position = ((Number) positionArg).intValue();
        OrderInfo orderInfo = (OrderInfo) data;
        if (orderInfo == null) {
            Intrinsics.throwJavaNpe("order");
            throw null;
        }
        ArrayList<OrderItem> items = fragment.orderReq.getOmsOrderItemList();
        // With no request list, nothing is updated and the submit bar is not refreshed.
        if (items != null) {
            OrderItem orderItem = items.get(position);
            orderItem.setCustomizePriceFlag(orderInfo.getCustomFlag());
            orderItem.setProductQuantity(orderInfo.getQuantity());
            // A custom price is stored in whole units and scaled by 100, while the show price is
            // already scaled; for example, a custom price of 25 gives 2500.
            Long price = orderInfo.getCustomFlag() ? orderInfo.getCustomPrice() * 100 : orderInfo.getShowPrice();
            orderItem.setProductPrice(price);
            fragment.refreshSubmitBar();
        }
        return Unit.INSTANCE;
    }

    public UpdateOrderItemLambda(SalesFragment salesFragment) {
        super(2);
        this.fragment = salesFragment;
    }
}
