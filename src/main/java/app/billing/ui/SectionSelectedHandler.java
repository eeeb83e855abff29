/*
 * Handles a chosen section suggestion on the billing edit screen: it hides the soft keyboard and
 * opens the goods selection dialog for that section. It reaches the fragment through the
 * SectionListObserver that created it.
 */
package app.billing.ui;

import androidx.fragment.app.FragmentActivity;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

import app.util.Extensions;

public final class SectionSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public final SectionListObserver observer;

            public SectionSelectedHandler(SectionListObserver observer) {
                super(2);
                this.observer = observer;
            }

            @Override
            public Object invoke(Object sectionResp, Object num) {
                SectionResp sectionResp2 = (SectionResp) sectionResp;
                ((Number) num).intValue();
                FragmentActivity activity = this.observer.fragment.getActivity();
                // getActivity is null when the fragment is detached, so the keyboard step is
                // skipped then, but the dialog call still runs.
                if (activity != null) {
                    Extensions.hideKeyboard(activity);
                }
                this.observer.fragment.showChoseGoodsDialog(sectionResp2);
                return kotlin.Unit.INSTANCE;
            }
        }
