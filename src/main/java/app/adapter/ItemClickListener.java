package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * Sends a click with the adapter position and the item at that position. Clicks made while the
 * holder has no adapter position are ignored.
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
        int position = this.holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        listener.invoke(view, Integer.valueOf(position), this.adapter.getItems().get(position));
    }
}
