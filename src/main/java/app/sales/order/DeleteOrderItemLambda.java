/*
 * Handles child-view clicks on a sale row, receiving the clicked view id, the row position and the
 * row's OrderInfo. Only the delete button acts. It removes the row from the fragment's product
 * adapter with a removal notice, then drops the matching entry from the order request's item list.
 * That entry is matched by product SKU id, because the request list and the adapter list are
 * separate collections.
 */
package app.sales.order;

import android.os.Build;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

public final class DeleteOrderItemLambda extends Lambda implements Function3 {
    public final SalesFragment fragment;

    @Override
    public Object invoke(Object viewIdArg, Object positionArg, Object data) {
        int viewId = ((Number) viewIdArg).intValue();
        int position = ((Number) positionArg).intValue();
        OrderInfo orderInfo = (OrderInfo) data;
        if (orderInfo == null) {
            Intrinsics.throwJavaNpe("d");
            throw null;
        }
        // Any other child id falls through and does nothing.
        if (viewId == R.id.btn_delete) {
            SaleItemAdapter saleItemAdapter = SalesFragment.productAdapterOf(fragment);
            saleItemAdapter.items.remove(position);
            saleItemAdapter.notifyItemRemoved(position);
            // removeIf exists only from API level 24, so older devices use the manual loop below.
            if (Build.VERSION.SDK_INT >= 24) {
                ArrayList<OrderItem> list = fragment.orderReq.getOmsOrderItemList();
                if (list != null) {
                    // Removes every request item whose SKU id equals this row's, even if there are
                    // several.
                    list.removeIf(new SameItemPredicate<>(orderInfo));
                }
            } else {
                Collection collection = fragment.orderReq.getOmsOrderItemList();
                // The 0/1 expression is 0 only when the list is non-null and non-empty.
                if ((collection != null && !collection.isEmpty() ? 0 : 1) == 0) {
                    ArrayList<OrderItem> list = fragment.orderReq.getOmsOrderItemList();
                    if (list == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Walking from the end keeps the remaining indexes valid, and the loop stops
                    // at the first match. For example, SKU ids [5, 7, 5] with 5 remove only index
                    // 2.
                    for (int index = list.size() - 1; index >= 0; index--) {
                        Long skuId = orderInfo.getProductSkuId();
                        ArrayList<OrderItem> currentItems = fragment.orderReq.getOmsOrderItemList();
                        if (currentItems == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (Intrinsics.areEqual(skuId, currentItems.get(index).getProductSkuId())) {
                            ArrayList<OrderItem> items = fragment.orderReq.getOmsOrderItemList();
                            if (items != null) {
                                OrderItem removed = items.remove(index);
                            }
                            break;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public DeleteOrderItemLambda(SalesFragment salesFragment) {
        super(3);
        this.fragment = salesFragment;
    }
}
