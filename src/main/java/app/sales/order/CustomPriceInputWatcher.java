/*
 * Watches a row's custom price field and writes the typed whole number into that row's OrderInfo
 * as its custom price, then notifies the adapter's price listener.
 */
package app.sales.order;

import app.adapter.BaseListAdapter;
import app.ui.util.SimpleTextWatcher;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CustomPriceInputWatcher extends SimpleTextWatcher {
    public final SaleItemAdapter adapter;
    public final BaseListAdapter.ViewHolder holder;

    @Override
    public void onTextChanged(String string) {
        if (string == null) {
            Intrinsics.throwJavaNpe("string");
            throw null;
        }
        // Empty text is stored as 0 without parsing; a non-numeric or too long string makes
        // Long.parseLong throw.
        boolean hasText = string.length() > 0;
        if (hasText) {
            ((OrderInfo) adapter.items.get(holder.getAdapterPosition())).setCustomPrice(Long.parseLong(string));
        } else {
            ((OrderInfo) adapter.items.get(holder.getAdapterPosition())).setCustomPrice(0L);
        }
        // If the listener is UpdateOrderItemLambda, it multiplies this custom price by 100 for the
        // order item.
        SaleItemAdapter.dispatchPriceChange(adapter, holder);
    }

    public CustomPriceInputWatcher(SaleItemAdapter adapter, BaseListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
