/*
 * Observes section search results on the goods-return screen and passes each new list to the
 * sectionSearchLayout widget as suggestions. Each list is paired with a new SectionSelectAction2,
 * which fills the section field and loads the chosen product. A null list fails the not-null check
 * and throws.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import app.ids.ViewIds;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsReturnSectionObserver<T> implements Observer<ArrayList<SectionResp>> {

    public final GoodsReturnFragment fragment;

    public GoodsReturnSectionObserver(GoodsReturnFragment goodsReturnFragment) {
        this.fragment = goodsReturnFragment;
    }

    @Override
    public final void onChanged(ArrayList<SectionResp> arrayList) {
        SectionSearchLayout sectionSearchLayout = (SectionSearchLayout) this.fragment._$_findCachedViewById(ViewIds.sectionSearchLayout);
        Intrinsics.checkNotNullExpressionValue((Object) arrayList, "it");
        // The callback keeps this observer as its owner to reach the fragment when a suggestion is
        // picked.
        sectionSearchLayout.showSuggestions(arrayList, new SectionSelectAction2(this));
    }
}
