/*
 * Removes a product line from the billing edit screen when its delete button is tapped. The row is
 * removed from the adapter's item list by position, and the matching request item is removed from
 * the fragment's order request by product SKU id. The total is recomputed afterwards. Taps on
 * other views in the row change nothing.
 */
package app.billing.ui;

import android.os.Build;

import app.sales.order.SaleItemAdapter;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class OrderItemDeleteHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
        public final BillingEditFragment fragment;

        public OrderItemDeleteHandler(BillingEditFragment fragment) {
            super(3);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object num, Object num2, Object orderInfo) {
            // Arguments are the clicked view id, the row position and that row's OrderInfo.
            int intValue = ((Number) num).intValue();
            int intValue2 = ((Number) num2).intValue();
            OrderInfo orderInfo2 = (OrderInfo) orderInfo;
            if (intValue == R.id.btn_delete) {
                SaleItemAdapter productAdapter2 = this.fragment.getProductAdapter();
                // Removing and then notifying the same index lets the list animate just that row;
                // the index must still be valid in items.
                productAdapter2.items.remove(intValue2);
                productAdapter2.notifyItemRemoved(intValue2);
                // removeIf needs API 24; older devices remove the matching item by hand
                if (Build.VERSION.SDK_INT >= 24) {
                    ArrayList omsOrderItemList = this.fragment.orderReq.getOmsOrderItemList();
                    if (omsOrderItemList != null) {
                        // removeIf drops every request item whose SKU id equals this row's,
                        // compared with Objects.equals.
                        omsOrderItemList.removeIf(new OrderItemMatcher<>(orderInfo2));
                    }
                } else {
                    Collection omsOrderItemList2 = this.fragment.orderReq.getOmsOrderItemList();
                    if (!(omsOrderItemList2 == null || omsOrderItemList2.isEmpty())) {
                        ArrayList<OrderItem> omsOrderItemList3 = this.fragment.orderReq.getOmsOrderItemList();
                        // The loop scans from the end and stops at the first hit, so it removes
                        // the last entry with a matching SKU id. Counting down keeps the remaining
                        // indexes valid after a remove.
                        for (int size = omsOrderItemList3.size() - 1; size >= 0; size--) {
                            Long productSkuId = orderInfo2.getProductSkuId();
                            ArrayList<OrderItem> omsOrderItemList4 = this.fragment.orderReq.getOmsOrderItemList();
                            if (Objects.equals(productSkuId, omsOrderItemList4.get(size).getProductSkuId())) {
                                ArrayList<OrderItem> omsOrderItemList5 = this.fragment.orderReq.getOmsOrderItemList();
                                if (omsOrderItemList5 != null) {
                                    omsOrderItemList5.remove(size);
                                }
                                break;
                            }
                        }
                    }
                }
                // Runs after both lists have changed, so the total reflects the removed line.
                this.fragment.refreshTotalPrice();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
