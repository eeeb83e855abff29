/*
 * Passes a click on a child view of a row to the adapter's child click listener, with the child's
 * id, the row's current adapter position and the item at that position. The listener is fetched at
 * click time, and the click is dropped when none is set or the holder has no adapter position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class ChildClickListener implements View.OnClickListener {
    public final int id;
    public final BaseListAdapter adapter;
    public final BaseListAdapter.ViewHolder holder;

    public ChildClickListener(int i, BaseListAdapter baseListAdapter, BaseListAdapter.ViewHolder viewHolder) {
        this.id = i;
        this.adapter = baseListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Function3 childClickListener = this.adapter.getChildClickListener();
        // Read at click time rather than at creation, so the position follows the row after it
        // moves.
        int position = this.holder.getAdapterPosition();
        if (childClickListener != null && position != RecyclerView.NO_POSITION) {
            childClickListener.invoke(Integer.valueOf(this.id), Integer.valueOf(position), this.adapter.getItems().get(position));
        }
    }
}
