/*
 * Forwards each search word from the section search widget to the stock view model's searchSection
 * query. A null view or a null word throws NullPointerException with that parameter's name, and
 * the view is otherwise unused.
 */
package app.stock.handlers;

import android.view.View;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SectionSearchListener implements SectionSearchLayout.OnSearchListener {
    public final GoodsReturnFragment fragment;

    public SectionSearchListener(GoodsReturnFragment goodsReturnFragment) {
        this.fragment = goodsReturnFragment;
    }

    @Override
    public void onSearch(View view, String str) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        } else if (str != null) {
            GoodsReturnFragment.access$getStockViewModel$p(this.fragment).searchSection(str);
        } else {
            Intrinsics.throwJavaNpe("word");
            throw null;
        }
    }
}
