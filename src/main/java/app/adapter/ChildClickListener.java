package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * Reports a child view click by its id. The listener is read at click time, so one set after the
 * holder was created still fires.
 */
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
        if (childClickListener != null) {
            childClickListener.invoke(Integer.valueOf(this.id), Integer.valueOf(this.holder.getLayoutPosition()), this.adapter.getItems().get(this.holder.getAdapterPosition()));
        }
    }
}
