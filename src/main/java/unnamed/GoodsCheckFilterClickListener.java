/*
 * Handles filter and reload clicks on a GoodsCheckFragment by writing its pageNo, sortField and
 * searchText fields and then calling loadGoods with the clicked view. Kind 1 reads cb_check and
 * stores its state as the text 1 or 0 in pageNo. Kind 2 reads cb_quantity into sortField. Each of
 * these empties the other two text fields and unchecks the other boxes. Kind 0 changes nothing and
 * only calls the fragment's accessLoadGoods.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckBox;

import app.ids.ViewIds;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

// Kind 1 and 2 switch the active filter checkbox, clear the other filters and reload the goods.
public final class GoodsCheckFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public GoodsCheckFilterClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Holds "1" when the box just read is checked and "0" when it is not.
        String flag;
        CheckBox checkBox;
        GoodsCheckFragment goodsFragment;
        switch (this.kind) {
            case 0:
                goodsFragment = (GoodsCheckFragment)this.fragment;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                GoodsCheckFragment.accessLoadGoods(goodsFragment, view);
                return;
            case 1:
                goodsFragment = (GoodsCheckFragment)this.fragment;
                checkBox = (CheckBox)((GoodsCheckFragment) this.fragment).findCachedViewById(ViewIds.cb_check);
                Intrinsics.checkNotNullExpressionValue(checkBox, "cb_check");
                if (checkBox.isChecked()) {
                    flag = "1";
                } else {
                    flag = "0";
                }
                // Kind 1 breaks out of the switch and finishes in the code after it, while kind 2
                // finishes inside its own case and returns.
                break;
            case 2:
                GoodsCheckFragment quantityFragment = (GoodsCheckFragment)this.fragment;
                checkBox = (CheckBox)((GoodsCheckFragment) this.fragment).findCachedViewById(ViewIds.cb_quantity);
                Intrinsics.checkNotNullExpressionValue(checkBox, "cb_quantity");
                if (checkBox.isChecked()) {
                    flag = "1";
                } else {
                    flag = "0";
                }

                // Here sortField takes the flag while pageNo and searchText are emptied, the
                // reverse of kind 1, where pageNo takes it and sortField is emptied.
                quantityFragment.sortField = flag;
                ((GoodsCheckFragment)this.fragment).pageNo = "";
                ((GoodsCheckFragment)this.fragment).searchText = "";
                // cb_check and cb_time are unchecked, so cb_quantity is the only box that can
                // remain checked.
                CheckBox otherBox = (CheckBox)((GoodsCheckFragment) this.fragment).findCachedViewById(ViewIds.cb_check);
                Intrinsics.checkNotNullExpressionValue(otherBox, "cb_check");
                otherBox.setChecked(false);
                otherBox = (CheckBox)((GoodsCheckFragment) this.fragment).findCachedViewById(ViewIds.cb_time);
                Intrinsics.checkNotNullExpressionValue(otherBox, "cb_time");
                otherBox.setChecked(false);
                goodsFragment = (GoodsCheckFragment)this.fragment;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                goodsFragment.loadGoods(view);
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }

        // Reached only from kind 1: with cb_check ticked, pageNo becomes "1" and sortField and
        // searchText become empty before the reload.
        goodsFragment.pageNo = flag;
        ((GoodsCheckFragment)this.fragment).sortField = "";
        ((GoodsCheckFragment)this.fragment).searchText = "";
        // cb_quantity and cb_time are unchecked, leaving cb_check as the only box that can remain
        // checked.
        CheckBox quantityBox = (CheckBox)((GoodsCheckFragment) this.fragment).findCachedViewById(ViewIds.cb_quantity);
        Intrinsics.checkNotNullExpressionValue(quantityBox, "cb_quantity");
        quantityBox.setChecked(false);
        checkBox = (CheckBox)((GoodsCheckFragment) this.fragment).findCachedViewById(ViewIds.cb_time);
        Intrinsics.checkNotNullExpressionValue(checkBox, "cb_time");
        checkBox.setChecked(false);
        GoodsCheckFragment reloadFragment = (GoodsCheckFragment)this.fragment;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reloadFragment.loadGoods(view);
    }
}
