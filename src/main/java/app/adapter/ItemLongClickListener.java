/*
 * Sends a long press on a row to the listener with the view, the holder's current adapter position
 * and the item there. Presses made while the holder has no adapter position send nothing.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function3;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Function3 listener;
    public final BaseListAdapter adapter;
    public final BaseListAdapter.ViewHolder holder;

    public ItemLongClickListener(Function3 listener, BaseListAdapter baseListAdapter, BaseListAdapter.ViewHolder viewHolder) {
        this.listener = listener;
        this.adapter = baseListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function3 listener = this.listener;
        int position = this.holder.getAdapterPosition();
        if (position < 0) {
            // Returns true even when nothing is sent, so the long press is still reported as
            // handled.
            return true;
        }
        listener.invoke(view, Integer.valueOf(position), this.adapter.getItems().get(position));
        return true;
    }
}
