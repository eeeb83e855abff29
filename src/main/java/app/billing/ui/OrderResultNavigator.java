package app.billing.ui;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

/**
 * Moves to the order result screen with the result under "data". A null result keeps the user on
 * this screen.
 */
public final class OrderResultNavigator extends g0.t.c.i implements g0.t.b.l {
        public final BillingEditFragment fragment;

        public OrderResultNavigator(BillingEditFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object a(Object orderResultResp) {
            OrderResultResp orderResultResp2 = (OrderResultResp) orderResultResp;
            if (orderResultResp2 != null) {
                d0.a.a.a.a.a(this.fragment)
                        .a(R.id.action_billingEditFragment_to_orderResultFragment,
                        d0.a.a.a.a.a(new g0.g[]{new g0.g("data", orderResultResp2)}), BillingEditFragment.getNavController(this.fragment));
            }
            return g0.n.a;
        }
    }
