/*
 * Listens to a QMUI bottom sheet of options for one storage item row. When an option is picked, it
 * copies the name and id at that position from the fragment's standardList2 or standardList3 into
 * the item. It then dismisses the sheet and tells the goods adapter that the row at index changed.
 */
package unnamed;

import android.view.View;

import app.stock.handlers.StockOptionAction;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.reqs.StorageItem;

// Applies the picked color (kind 0) or size (kind 1) to the storage item and refreshes its row.
public final class StorageItemSheetListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final int kind;
    /**
     * Adapter position of the row to redraw; it is not checked against the adapter's size.
     */
    public final int index;
    public final Object owner;
    public final Object item;

    public StorageItemSheetListener(int kind, int index, Object owner, Object item) {
        this.kind = kind;
        this.index = index;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        // The sheet position indexes standardList2 or standardList3 directly, so a position past
        // the list's end throws from get.
        switch (this.kind) {
            case 0:
                ((StorageItem)this.item).setColorName(((StockOptionAction)this.owner).fragment.standardList2.get(position).getSpecName());
                ((StorageItem)this.item).setColorId(((StockOptionAction)this.owner).fragment.standardList2.get(position).getId());
                // The row refresh comes after both setters, so the rebound row shows the new name
                // and id.
                dialog.dismiss();
                ((StockOptionAction)this.owner).fragment.getGoodsAdapter().notifyItemChanged(this.index);
                return;
            case 1:
                ((StorageItem)this.item).setSizeName(((StockOptionAction)this.owner).fragment.standardList3.get(position).getSpecName());
                ((StorageItem)this.item).setSizeId(((StockOptionAction)this.owner).fragment.standardList3.get(position).getId());
                dialog.dismiss();
                ((StockOptionAction)this.owner).fragment.getGoodsAdapter().notifyItemChanged(this.index);
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
