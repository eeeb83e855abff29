/*
 * Runnable wrapper that reloads the billing order list by calling BillingFragment.refreshOrders on
 * the held fragment, so the reload can be posted or scheduled as a task.
 */
package app.billing.ui;

import com.fennovo.fish.sharkapp.views.main.billing.BillingFragment;

public final class RefreshRunnable implements Runnable {
                public final BillingFragment fragment;

                public RefreshRunnable(BillingFragment fragment) {
                    this.fragment = fragment;
                }

                @Override // java.lang.Runnable
                public final void run() {
                    BillingFragment.refreshOrders(this.fragment);
                }
            }
