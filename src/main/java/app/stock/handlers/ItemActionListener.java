/*
 * Routes clicks on one stock entry row to the owning StockItemAdapter's childClickListener,
 * passing the id of the view that was clicked. The kind given at construction picks the branch: 0
 * is delete, 1 color, 2 size and 3 image. Only the delete branch also changes the adapter's list.
 */
package app.stock.handlers;

import android.view.View;

import app.adapter.BaseListAdapter;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.StorageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemActionListener implements View.OnClickListener {

    /**
     * Fixed when the adapter binds the row; any value other than 0 to 3 throws a
     * NullPointerException when clicked.
     */
    public final int kind;
    /**
     * Stored as Object and cast on each click: adapter to StockItemAdapter, holder to
     * BaseListAdapter.ViewHolder and item to StorageItem.
     */
    public final Object adapter;
    public final Object holder;
    public final Object item;

    public ItemActionListener(int kind, Object adapter, Object holder, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The listener hears about the delete before the row is removed, so the item is
                // still in the list when it runs. A row already removed has no adapter position and
                // is not removed again.
                int position = ((BaseListAdapter.ViewHolder) holder).getAdapterPosition();
                if (position < 0) {
                    break;
                }
                Function3 deleteListener = ((StockItemAdapter) adapter).childClickListener;
                if (deleteListener != null) {
                    Unit deleteResult = (Unit) deleteListener.invoke(R.id.btn_delete, position, (StorageItem) item);
                }

                ((StockItemAdapter) adapter).removeItem(position);
                break;
            case 1:
                // The color, size and image branches pass the holder's current adapter position
                // without checking it, so a row no longer in the adapter reports -1
                // (RecyclerView.NO_POSITION).
                Function3 colorListener = ((StockItemAdapter) adapter).childClickListener;
                if (colorListener != null) {
                    Unit colorResult = (Unit) colorListener.invoke(R.id.tv_color, ((BaseListAdapter.ViewHolder) holder).getAdapterPosition(), (StorageItem) item);
                }
                break;
            case 2:
                Function3 sizeListener = ((StockItemAdapter) adapter).childClickListener;
                if (sizeListener != null) {
                    Unit sizeResult = (Unit) sizeListener.invoke(R.id.tv_size, ((BaseListAdapter.ViewHolder) holder).getAdapterPosition(), (StorageItem) item);
                }
                break;
            case 3:
                Function3 imageListener = ((StockItemAdapter) adapter).childClickListener;
                if (imageListener != null) {
                    Unit imageResult = (Unit) imageListener.invoke(R.id.iv_image, ((BaseListAdapter.ViewHolder) holder).getAdapterPosition(), (StorageItem) item);
                }
                break;
            default:
                throw null;
        }

    }
}
