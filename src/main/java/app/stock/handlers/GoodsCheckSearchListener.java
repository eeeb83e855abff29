/*
 * Passes each search from the section search layout on to the stock view model's searchSection
 * with the entered word. The view that fired the search is not used.
 */
package app.stock.handlers;

import android.view.View;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import app.achieve.viewmodels.StockViewModel;

public final class GoodsCheckSearchListener implements SectionSearchLayout.OnSearchListener {
    public final GoodsCheckFragment goodsCheckFragment;

    @Override
    public void onSearch(View view, String word) {
        // The view model is reached through the fragment's static accessor.
        StockViewModel stockViewModel = GoodsCheckFragment.accessStockViewModel(goodsCheckFragment);
        stockViewModel.searchSection(word);
    }

    public GoodsCheckSearchListener(GoodsCheckFragment goodsCheckFragment) {
        this.goodsCheckFragment = goodsCheckFragment;
    }
}
