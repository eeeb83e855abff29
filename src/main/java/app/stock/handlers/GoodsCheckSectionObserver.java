/*
 * Feeds section suggestion lists to the goods check fragment's search layout. Every update builds
 * a new SectionSelectCallback bound to this observer. A null list fails the not-null check before
 * showSuggestions is called.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;
import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each new section list as suggestions in the search layout. Picking one is handled by
 * SectionSelectCallback.
 */
public final class GoodsCheckSectionObserver<T> implements Observer {

    public final GoodsCheckFragment fragment;

    public GoodsCheckSectionObserver(GoodsCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        SectionSearchLayout layout = (SectionSearchLayout) this.fragment.findCachedViewById(ViewIds.sectionSearchLayout);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        layout.showSuggestions(list, new SectionSelectCallback(this));
    }
}
