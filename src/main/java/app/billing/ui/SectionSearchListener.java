/*
 * Forwards each search query from the section search layout to the stock view model's
 * searchSection for the billing edit screen.
 */
package app.billing.ui;

import android.view.View;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

public final class SectionSearchListener implements SectionSearchLayout.OnSearchListener {
            public final BillingEditFragment fragment;

            public SectionSearchListener(BillingEditFragment fragment) {
                this.fragment = fragment;
            }

            @Override // com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout.OnSearchListener
            public void onSearch(View view, String str) {
                // The view argument is not used; the query string is passed exactly as received.
                this.fragment.getStockViewModel().searchSection(str);
            }
        }
