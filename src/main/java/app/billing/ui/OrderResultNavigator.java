/*
 * Moves from the billing edit screen to the order result screen once an order call returns a
 * result. The result is passed under the "data" key, together with the fragment's own navigation
 * options. A null result leaves the user on the edit screen with nothing passed on.
 */
package app.billing.ui;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

public final class OrderResultNavigator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final BillingEditFragment fragment;

        public OrderResultNavigator(BillingEditFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object orderResultResp) {
            OrderResultResp orderResultResp2 = (OrderResultResp) orderResultResp;
            if (orderResultResp2 != null) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment)
                        .navigate(R.id.action_billingEditFragment_to_orderResultFragment,
                        androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("data", orderResultResp2)}), this.fragment.buildNavOptions());
            }
            return kotlin.Unit.INSTANCE;
        }
    }
