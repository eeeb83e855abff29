package app.billing.ui;

import androidx.fragment.app.FragmentActivity;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

import e0.x.w;

/**
 * Handles a chosen section suggestion; the suggestion position is ignored.
 */
public final class SectionSelectedHandler extends g0.t.c.i implements g0.t.b.p {
            public final SectionListObserver observer;

            public SectionSelectedHandler(SectionListObserver observer) {
                super(2);
                this.observer = observer;
            }

            @Override
            public Object a(Object sectionResp, Object num) {
                SectionResp sectionResp2 = (SectionResp) sectionResp;
                ((Number) num).intValue();
                FragmentActivity activity = this.observer.fragment.getActivity();
                if (activity != null) {
                    // Skipped when the fragment has no activity. The section is still applied
                    // either way.
                    w.a(activity);
                }
                BillingEditFragment.onSectionSelected(this.observer.fragment, sectionResp2);
                return g0.n.a;
            }
        }
