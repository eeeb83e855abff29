/*
 * Forwards each search word from the client search widget to the stock view model's clients query.
 * A null view or a null word throws NullPointerException with that parameter's name. Apart from
 * that check, the view is not used.
 */
package app.stock.handlers;

import android.view.View;

import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsReturnSearchListener implements UserSearchLayout.SearchListener {
    public final GoodsReturnFragment fragment;

    public GoodsReturnSearchListener(GoodsReturnFragment goodsReturnFragment) {
        this.fragment = goodsReturnFragment;
    }

    @Override
    public void onSearch(View view, String str) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        } else if (str != null) {
            GoodsReturnFragment.access$getStockViewModel$p(this.fragment).clients(str);
        } else {
            Intrinsics.throwJavaNpe("word");
            throw null;
        }
    }
}
