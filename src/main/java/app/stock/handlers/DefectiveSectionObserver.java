/*
 * Receives section lists for the defective return screen and shows them as suggestions in its
 * section search layout. Each update attaches a new SectionSelectAction that holds this observer.
 * Through that action a picked section is written back to the fragment.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;
import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DefectiveSectionObserver<T> implements Observer {

    public final DefectiveReturnFragment fragment;

    public DefectiveSectionObserver(DefectiveReturnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        SectionSearchLayout layout = (SectionSearchLayout) this.fragment._$_findCachedViewById(ViewIds.sectionSearchLayout);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        layout.showSuggestions(list, new SectionSelectAction(this));
    }
}
