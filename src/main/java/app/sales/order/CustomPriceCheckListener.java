/*
 * Reacts to a sale row's custom-price checkbox. It swaps which price view is shown, records the
 * flag on the row's OrderInfo, then notifies the adapter's price listener so the order can follow.
 */
package app.sales.order;

import android.view.View;
import android.widget.CompoundButton;

import app.adapter.BaseListAdapter;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;

public final class CustomPriceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SaleItemAdapter adapter;
    public final View normalPriceView;
    public final View customPriceView;
    public final BaseListAdapter.ViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Exactly one of the two price views is visible.
        normalPriceView.setVisibility(checked ? View.GONE : View.VISIBLE);
        customPriceView.setVisibility(checked ? View.VISIBLE : View.GONE);
        ((OrderInfo) adapter.items.get(holder.getAdapterPosition())).setCustomFlag(checked);
        // Runs after setCustomFlag so the listener sees the new flag.
        SaleItemAdapter.dispatchPriceChange(adapter, holder);
    }

    public CustomPriceCheckListener(SaleItemAdapter adapter, View normalPriceView, View customPriceView, BaseListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.normalPriceView = normalPriceView;
        this.customPriceView = customPriceView;
        this.holder = holder;
    }
}
