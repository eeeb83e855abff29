/*
 * Applies a freshly loaded goods list to the check screen. It stops the refresh spinner, shows the
 * empty view only for an empty list, and sets each item's canCheck from the fragment's
 * checked-only flag. The list then goes to the check adapter; because the items are updated before
 * setItems, the adapter binds rows with the flag already set.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsCheckRefreshObserver<T> implements Observer {

    public final GoodsCheckFragment fragment;

    public GoodsCheckRefreshObserver(GoodsCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) this.fragment.findCachedViewById(ViewIds.swipe);
        Intrinsics.checkNotNullExpressionValue(swipe, "swipe");
        swipe.setRefreshing(false);
        LinearLayout emptyView = (LinearLayout) this.fragment.findCachedViewById(ViewIds.empty_view);
        Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
        // The empty view shows only for a list with no items.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Iterator iterator = list.iterator();

        // Every item gets the same flag, which is read from the fragment again for each item.
        while (iterator.hasNext()) {
            ((ProductGoodsResp) iterator.next()).setCanCheck(GoodsCheckFragment.accessCheckedOnly(fragment));
        }

        GoodsCheckFragment.accessCheckAdapter(fragment).setItems(list);
    }
}
