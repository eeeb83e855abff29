/*
 * Drives navigation from a billing detail screen. It reads the current order from the fragment and
 * passes it on as Bundle arguments built by bundleOf. The fragment holds both the order response
 * and the pay request that kind 1 fills in before navigating.
 */
package unnamed;

import android.view.View;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.OmsOrderPayReq;
import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

// Kind 0 opens the order editor, kind 1 opens the repayment page with a filled pay request.
public final class BillingActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public BillingActionClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.Pair[] pairs;
        switch (this.kind) {
            case 0:
                BillingOrderResp order = ((BillingDetailFragment) this.fragment).getBillingOrderResp();
                // Only the order id is passed, and the edit screen receives it under the key
                // orderId.
                pairs = new kotlin.Pair[]{new kotlin.Pair<>("orderId", order.getId())};
                androidx.navigation.fragment.NavHostFragment.findNavController((BillingDetailFragment) this.fragment).navigate(R.id.action_billingDetailFragment_to_billingEditFragment, androidx.core.os.BundleKt.bundleOf(pairs));
                return;
            case 1:
                ((BillingDetailFragment) this.fragment).getOmsOrderPayReq().setOrderId(((BillingDetailFragment) this.fragment).getBillingOrderResp().getId());
                // The order id is set on the request returned by the fragment; the same getter is
                // called again to set the price and once more to supply the bundle's data entry.
                OmsOrderPayReq payReq = ((BillingDetailFragment) this.fragment).getOmsOrderPayReq();
                Long totalAmount = ((BillingDetailFragment) this.fragment).getBillingOrderResp().getTotalAmount();
                long orderPrice;
                // A missing total becomes 0: a null getTotalAmount sets an order price of 0L,
                // while a total of 12500 sets 12500.
                if (totalAmount != null) {
                    orderPrice = totalAmount;
                } else {
                    orderPrice = 0L;
                }

                payReq.setOrderPrice(orderPrice);
                // The repay screen receives type 1 and the filled pay request as the bundle's type
                // and data entries.
                pairs = new kotlin.Pair[]{new kotlin.Pair<>("type", 1), new kotlin.Pair<>("data", ((BillingDetailFragment) this.fragment).getOmsOrderPayReq())};
                androidx.navigation.fragment.NavHostFragment.findNavController((BillingDetailFragment) this.fragment).navigate(R.id.action_billingDetailFragment_to_repayFragment, androidx.core.os.BundleKt.bundleOf(pairs));
                return;
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
