package app.billing.ui;

import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

/**
 * Acts only on true, by calling h on the object obtained for the fragment. False does nothing, and
 * null throws on unboxing.
 */
public final class RefreshOnConfirm extends g0.t.c.i implements g0.t.b.l {
            public final BillingDetailFragment fragment;

            public RefreshOnConfirm(BillingDetailFragment fragment) {
                super(1);
                this.fragment = fragment;
            }

            @Override
            public Object a(Object bool) {
                if ((Boolean) bool) {
                    d0.a.a.a.a.a(this.fragment).h();
                }
                return g0.n.a;
            }
        }
