/*
 * Receives each new list for the enter manager screen. It stops the swipe-refresh spinner, shows
 * the empty placeholder only for an empty list, and passes the list to the fragment's stock
 * adapter. The refresh listener turns the spinner on before searching, and this observer turns it
 * off when data arrives.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import app.adapter.BaseListAdapter;
import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

import java.util.ArrayList;

public final class EnterManagerDataObserver<T> implements Observer {
    public final EnterManagerFragment enterManagerFragment;

    @Override
    public void onChanged(Object o) {
        // The value is cast to ArrayList, and a null value would throw at the isEmpty check below.
        ArrayList stocks = (ArrayList)o;
        SwipeRefreshLayout swipe = (SwipeRefreshLayout)enterManagerFragment.findCachedView(ViewIds.swipe);
        // The spinner stops whether or not any items came back.
        swipe.setRefreshing(false);
        // The empty placeholder is only shown when there are no items
        LinearLayout emptyView = (LinearLayout)enterManagerFragment.findCachedView(ViewIds.empty_view);
        // Only an empty list shows the placeholder.
        emptyView.setVisibility(!stocks.isEmpty() ? View.GONE : View.VISIBLE);
        BaseListAdapter adapter = enterManagerFragment.getStockAdapter();
        // The adapter is given the same list instance that was emitted.
        adapter.setItems(stocks);

    }

    public EnterManagerDataObserver(EnterManagerFragment enterManagerFragment) {
        this.enterManagerFragment = enterManagerFragment;
    }
}
