/*
 * Runs when a section suggestion is tapped. It hides the soft keyboard while the fragment still
 * has an activity, then asks the fragment to open its goods choice dialog for the tapped section.
 */
package app.sales.order;

import androidx.fragment.app.FragmentActivity;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionSelectLambda extends Lambda implements Function2 {
    public final SectionListObserver parent;

    @Override
    public Object invoke(Object data, Object position) {
        SectionResp sectionResp = (SectionResp) data;
        ((Number) position).intValue();
        if (sectionResp == null) {
            Intrinsics.throwJavaNpe("sectionResp");
            throw null;
        }
        // getActivity is null once the fragment is detached; then only the dialog call runs.
        FragmentActivity fragmentActivity = this.parent.fragment.getActivity();
        if (fragmentActivity != null) {
            Extensions.hideKeyboard(fragmentActivity);
        }
        SalesFragment.openChooseGoodsDialog(this.parent.fragment, sectionResp);
        return Unit.INSTANCE;
    }

    public SectionSelectLambda(SectionListObserver sectionListObserver) {
        super(2);
        this.parent = sectionListObserver;
    }
}
