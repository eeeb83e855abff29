/*
 * On pull-to-refresh, keeps the stock fragment's swipe spinner showing and asks its stock view
 * model to reload through stockList. A missing swipe view fails the not-null check before the
 * reload is requested.
 */
package app.stock.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.views.main.stock.StockFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StockRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final StockFragment fragment;

    public StockRefreshListener(StockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.swipe);
        Intrinsics.checkNotNullExpressionValue(swipe, "swipe");
        swipe.setRefreshing(true);
        this.fragment.getStockViewModel().stockList();
    }
}
