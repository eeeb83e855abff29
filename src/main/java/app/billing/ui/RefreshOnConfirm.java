/*
 * Callback for the void-order call on the billing detail screen. A true result pops back to the
 * previous destination, and a false one leaves the detail screen open.
 */
package app.billing.ui;

import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

public final class RefreshOnConfirm extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public final BillingDetailFragment fragment;

            public RefreshOnConfirm(BillingDetailFragment fragment) {
                super(1);
                this.fragment = fragment;
            }

            @Override
            public Object invoke(Object bool) {
                if ((Boolean) bool) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
