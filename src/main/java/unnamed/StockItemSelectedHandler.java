package unnamed;

import android.view.View;

import app.dialogs.ShopCartDialog;

import com.fennovo.fish.sharkapp.models.resps.IdName;

// Marks the clicked color (kind 0) or size (kind 1) as selected in the dialog.
public final class StockItemSelectedHandler extends g0.t.c.i implements g0.t.b.q {
    public final int kind;
    public final Object presenter;

    public StockItemSelectedHandler(int kind, Object presenter) {
        super(3);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object a(Object viewArg, Object positionArg, Object itemArg) {
        switch (this.kind) {
            case 0:
                View view = (View)viewArg;
                int position = ((Number)positionArg).intValue();
                IdName item = (IdName)itemArg;
                if (view == null) {
                    g0.t.c.h.a("<anonymous parameter 0>");
                    throw null;
                } else if (item == null) {
                    g0.t.c.h.a("<anonymous parameter 2>");
                    throw null;
                } else {
                    // Order matters: the adapter's selected position is set before its selected
                    // item is read and handed to selectedColor.b.
                    ShopCartDialog.getColorAdapterFor((ShopCartDialog)this.presenter).setSelectedPosition(position);
                    ((ShopCartDialog)this.presenter).selectedColor.b(ShopCartDialog.getColorAdapterFor((ShopCartDialog)this.presenter).getSelectedItem());
                    return g0.n.a;
                }
            case 1:
                View clickedView = (View)viewArg;
                int selectedPosition = ((Number)positionArg).intValue();
                IdName selectedItem = (IdName)itemArg;
                if (clickedView == null) {
                    g0.t.c.h.a("<anonymous parameter 0>");
                    throw null;
                } else if (selectedItem == null) {
                    g0.t.c.h.a("<anonymous parameter 2>");
                    throw null;
                } else {
                    // The same order holds for sizes: set the position first, then read the
                    // selected item for selectedSize.b.
                    ShopCartDialog.getSizeAdapterFor((ShopCartDialog)this.presenter).setSelectedPosition(selectedPosition);
                    ((ShopCartDialog)this.presenter).selectedSize.b(ShopCartDialog.getSizeAdapterFor((ShopCartDialog)this.presenter).getSelectedItem());
                    return g0.n.a;
                }
            default:
                throw null;
        }
    }
}
