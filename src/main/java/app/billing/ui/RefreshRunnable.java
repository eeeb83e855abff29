package app.billing.ui;

import com.fennovo.fish.sharkapp.views.main.billing.BillingFragment;
import com.fennovo.fish.sharkapp.views.main.billing.BillingFragment$RefreshListener;

/**
 * When run, reloads the billing orders of the fragment held by the given refresh listener.
 */
public final class RefreshRunnable implements Runnable {
                public final BillingFragment$RefreshListener listener;

                public RefreshRunnable(BillingFragment$RefreshListener listener) {
                    this.listener = listener;
                }

                @Override // java.lang.Runnable
                public final void run() {
                    BillingFragment.refreshOrders(this.listener.billingFragment);
                }
            }
