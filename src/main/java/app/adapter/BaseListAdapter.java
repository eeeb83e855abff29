/*
 * Holds a list of items for a RecyclerView, inflates each row from the layout the subclass names
 * for its view type, and leaves binding to the subclass. When a holder is created, the row gets a
 * click listener and a long-click listener if those were set by then, and each child id from
 * getChildIds gets a click listener. Each of these listener objects reads the holder's adapter
 * position at click time and looks the item up in items. The add, remove and replace methods
 * change the list and then notify only the affected position.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> {
    /**
     * Read only in onCreateViewHolder, so setting it later leaves holders that already exist
     * without a row click listener.
     */
    public Function3<? super View, ? super Integer, ? super T, Unit> clickListener;
    /**
     * Called with the child view id, the adapter position and the item, and read again at each
     * click, so a change reaches existing rows whose child ids were wired.
     */
    public Function3<? super Integer, ? super Integer, ? super T, Unit> childClickListener;
    /**
     * Has no setter here and, like clickListener, only takes effect for holders created after it
     * is assigned.
     */
    public Function3<? super View, ? super Integer, ? super T, Unit> longClickListener;
    /**
     * Backs getItemCount and binding; setItems swaps this reference for the caller's own list.
     */
    public ArrayList<T> items = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cache keyed by view id; an id not found in the row stores null, so the next call
         * searches the row again.
         */
        public final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View view, int i) {
            super(view);
        }

        // Looks a child view up once and caches it by id.
        public final <T extends View> T findView(int i) {
            T t = (T) this.views.get(i);
            if (t == null) {
                t = (T) this.itemView.findViewById(i);
                this.views.put(i, t);
            }
            return (T) t;
        }
    }

    /**
     * The index must be from 0 to size; otherwise add throws before any notify is sent.
     */
    public final void addItem(int i, T t) {
        this.items.add(i, t);
        notifyItemInserted(i);
    }

    /**
     * Called from onBindViewHolder with the position and the item taken from items at that
     * position.
     */
    public abstract void bindItem(ViewHolder viewHolder, int i, T t);

    // Ids of child views that report clicks to childClickListener; none by default.
    public Integer[] getChildIds() {
        // Overriding this to return ids makes onCreateViewHolder attach a ChildClickListener to
        // each matching child.
        return null;
    }

    public final Function3<Integer, Integer, T, Unit> getChildClickListener() {
        return (Function3<Integer, Integer, T, Unit>) this.childClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Receives the view type that RecyclerView passes to onCreateViewHolder, not a position.
     */
    public abstract int getLayoutRes(int i);

    public final ArrayList<T> getItems() {
        return this.items;
    }

    /**
     * An out-of-range index throws from remove, so the row is never notified as removed.
     */
    public final void removeItem(int i) {
        this.items.remove(i);
        notifyItemRemoved(i);
    }

    /**
     * An out-of-range index is caught and printed, leaving both the list and the view unchanged.
     */
    public final void replaceItem(int i, T t) {
        try {
            this.items.set(i, t);
            notifyItemChanged(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setChildClickListener(Function3<? super Integer, ? super Integer, ? super T, Unit> listener) {
        this.childClickListener = listener;
    }

    public final void setClickListener(Function3<? super View, ? super Integer, ? super T, Unit> listener) {
        this.clickListener = listener;
    }

    /**
     * Keeps the passed list itself, so later edits the caller makes to it reach the screen only
     * after a notify.
     */
    public final void setItems(ArrayList<T> arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns null when the index is out of range instead of throwing, which a caller cannot tell
     * apart from a stored null item.
     */
    public final T getItem(int i) {
        try {
            return this.items.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(i), viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view, i);
        Function3<? super View, ? super Integer, ? super T, Unit> listener = this.clickListener;
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new ItemClickListener(listener, this, viewHolder));
        }
        Function3<? super View, ? super Integer, ? super T, Unit> longListener = this.longClickListener;
        if (longListener != null) {
            viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(longListener, this, viewHolder));
        }
        Integer[] childIds = getChildIds();
        if (childIds != null) {
            for (Integer num : childIds) {
                int intValue = num.intValue();
                // Ids with no matching view in this row's layout are skipped without error.
                View child = viewHolder.itemView.findViewById(intValue);
                if (child != null) {
                    child.setOnClickListener(new ChildClickListener(intValue, this, viewHolder));
                }
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i, this.items.get(i));
    }
}
