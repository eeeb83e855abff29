/*
 * Observes section lists for the billing edit screen and shows each emitted list as suggestions in
 * the section search layout. Picking a suggestion goes to a SectionSelectedHandler, which reaches
 * the fragment through this observer.
 */
package app.billing.ui;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;
import app.ids.ViewIds;

import java.util.ArrayList;

public final class SectionListObserver<T> implements androidx.lifecycle.Observer {
            public final BillingEditFragment fragment;

            public SectionListObserver(BillingEditFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onChanged(Object o) {
                ArrayList list = (ArrayList) o;
                ((SectionSearchLayout) this.fragment._$_findCachedViewById(ViewIds.sectionSearchLayout)).showSuggestions(list, new SectionSelectedHandler(this));
            }
        }
