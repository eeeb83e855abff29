/*
 * Receives each new goods list for the stock screen. It stops the swipe-refresh spinner, shows the
 * empty placeholder only when the list is empty, and gives the list to the fragment's goods
 * adapter.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import app.adapter.BaseListAdapter;
import com.fennovo.fish.sharkapp.views.main.stock.StockFragment;

import java.util.ArrayList;

public final class StockDataObserver<T> implements Observer {
    public final StockFragment stockFragment;

    @Override
    public void onChanged(Object o) {
        // The value is cast to ArrayList, and a null value would throw at the isEmpty check below.
        ArrayList it = (ArrayList) o;
        SwipeRefreshLayout swipe = (SwipeRefreshLayout)stockFragment.findCachedView(ViewIds.swipe);
        // The spinner stops once data arrives, whether or not the list has items.
        swipe.setRefreshing(false);
        // The empty placeholder is only shown when there are no items
        LinearLayout emptyView = (LinearLayout)stockFragment.findCachedView(ViewIds.empty_view);
        // A non-empty list hides the placeholder and frees its space.
        emptyView.setVisibility(!it.isEmpty() ? View.GONE : View.VISIBLE);
        BaseListAdapter adapter = stockFragment.getGoodsAdapter();
        // The adapter receives the emitted list instance itself.
        adapter.setItems(it);
    }

    public StockDataObserver(StockFragment stockFragment) {
        this.stockFragment = stockFragment;
    }
}
