/*
 * Sends a click on its view to the billing edit fragment's showSubmitConfirm, passing the clicked
 * view along; it holds no state besides the fragment.
 */
package app.billing.ui;

import android.view.View;

import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

public final class SectionSearchClickListener implements View.OnClickListener {
            public final BillingEditFragment fragment;

            public SectionSearchClickListener(BillingEditFragment fragment) {
                this.fragment = fragment;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                this.fragment.showSubmitConfirm(view);
            }
        }
