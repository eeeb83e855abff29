/*
 * Receives each new section search result list and shows it as suggestions in the section search
 * layout. It pairs them with a SectionSelectLambda that reaches the fragment through this observer
 * when one is picked.
 */
package app.sales.order;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import app.ids.ViewIds;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SectionListObserver<T> implements Observer {
    public final SalesFragment fragment;

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        SectionSearchLayout sectionSearchLayout = (SectionSearchLayout) fragment.findCachedViewById(ViewIds.sectionSearchLayout);
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        sectionSearchLayout.showSuggestions(list, new SectionSelectLambda(this));
    }

    public SectionListObserver(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }
}
