/*
 * Pull-to-refresh handler for the enter manager screen. It keeps the spinner on and reruns the
 * fragment's search, and the data observer turns the spinner off when the new list arrives.
 */
package app.stock.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

public final class EnterManagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EnterManagerFragment enterManagerFragment;

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout)enterManagerFragment.findCachedView(ViewIds.swipe);
        // The spinner is set on explicitly so it stays visible until the observer clears it.
        swipe.setRefreshing(true);
        enterManagerFragment.search();
    }

    public EnterManagerRefreshListener(EnterManagerFragment enterManagerFragment) {
        this.enterManagerFragment = enterManagerFragment;
    }
}
