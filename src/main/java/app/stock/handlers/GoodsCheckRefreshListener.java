/*
 * On a pull-to-refresh gesture, reloads the goods list through the fragment's accessLoadGoods,
 * passing the view captured when this listener was created.
 */
package app.stock.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

public final class GoodsCheckRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final GoodsCheckFragment fragment;
    public final View view;

    public GoodsCheckRefreshListener(GoodsCheckFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        GoodsCheckFragment.accessLoadGoods(fragment, this.view);
    }
}
