/*
 * Shows a new goods search result list. The empty view is visible only when the list has no items,
 * and the same list is then passed to the fragment's product adapter, so the empty view and the
 * rows always reflect one list.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.LinearLayout;

import app.adapter.BaseListAdapter;
import app.ids.ViewIds;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsSearchFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsSearchListObserver<T> implements Observer {

    public final GoodsSearchFragment fragment;

    public GoodsSearchListObserver(GoodsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        LinearLayout emptyView = (LinearLayout) this.fragment.findCachedView(ViewIds.empty_view);
        Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        BaseListAdapter adapter = this.fragment.getProductAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.setItems(list);
    }
}
