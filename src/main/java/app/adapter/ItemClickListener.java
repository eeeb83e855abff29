package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * Sends a click with the layout position and the item at the adapter position. The two can differ
 * while updates are still pending.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Function3 listener;
    public final BaseListAdapter adapter;
    public final BaseListAdapter.ViewHolder holder;

    public ItemClickListener(Function3 listener, BaseListAdapter baseListAdapter, BaseListAdapter.ViewHolder viewHolder) {
        this.listener = listener;
        this.adapter = baseListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Function3 listener = this.listener;
        listener.invoke(view, Integer.valueOf(this.holder.getLayoutPosition()), this.adapter.getItems().get(this.holder.getAdapterPosition()));
    }
}
