/*
 * Acts as a three-argument Kotlin function given a view, a position and an IdName item. It throws
 * a NullPointerException if the view or the item is null. Otherwise it moves the ShopCartDialog's
 * color or size adapter to the position and pushes that adapter's selected item into the matching
 * LiveData on the dialog.
 */
package unnamed;

import android.view.View;

import app.dialogs.ShopCartDialog;

import com.fennovo.fish.sharkapp.models.resps.IdName;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Marks the clicked color (kind 0) or size (kind 1) as selected in the dialog.
public final class StockItemSelectedHandler extends Lambda implements Function3 {
    public final int kind;
    /**
     * Must be the ShopCartDialog whose adapters and LiveData fields are updated.
     */
    public final Object presenter;

    public StockItemSelectedHandler(int kind, Object presenter) {
        super(3);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object viewArg, Object positionArg, Object itemArg) {
        switch (this.kind) {
            case 0:
                View view = (View)viewArg;
                // The position drives the selection; the item argument is only checked for null,
                // and the value stored comes from the adapter.
                int position = ((Number)positionArg).intValue();
                IdName item = (IdName)itemArg;
                if (view == null) {
                    // throwJavaNpe always throws, so the throw null after it is never reached.
                    Intrinsics.throwJavaNpe("<anonymous parameter 0>");
                    throw null;
                } else if (item == null) {
                    Intrinsics.throwJavaNpe("<anonymous parameter 2>");
                    throw null;
                } else {
                    // Order matters: the adapter's selected position is set before its selected
                    // item is read and handed to selectedColor.
                    ShopCartDialog.getColorAdapterFor((ShopCartDialog)this.presenter).setSelectedPosition(position);
                    ((ShopCartDialog)this.presenter).selectedColor.setValue(ShopCartDialog.getColorAdapterFor((ShopCartDialog)this.presenter).getSelectedItem());
                    return Unit.INSTANCE;
                }
            case 1:
                View clickedView = (View)viewArg;
                int selectedPosition = ((Number)positionArg).intValue();
                IdName selectedItem = (IdName)itemArg;
                if (clickedView == null) {
                    Intrinsics.throwJavaNpe("<anonymous parameter 0>");
                    throw null;
                } else if (selectedItem == null) {
                    Intrinsics.throwJavaNpe("<anonymous parameter 2>");
                    throw null;
                } else {
                    // The same order holds for sizes: set the position first, then read the
                    // selected item for selectedSize.
                    ShopCartDialog.getSizeAdapterFor((ShopCartDialog)this.presenter).setSelectedPosition(selectedPosition);
                    ((ShopCartDialog)this.presenter).selectedSize.setValue(ShopCartDialog.getSizeAdapterFor((ShopCartDialog)this.presenter).getSelectedItem());
                    return Unit.INSTANCE;
                }
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
