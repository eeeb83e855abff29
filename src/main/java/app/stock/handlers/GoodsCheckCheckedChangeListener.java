/*
 * Handles the time sort box both as a checked-change listener and as a click listener that
 * forwards to the same code. It sets the fragment's searchText to "1" or "0" from cb_time's state,
 * clears pageNo and sortField, unchecks the check and quantity boxes, and then reloads goods with
 * the view that fired. The reload comes last so it uses the fields just reset.
 */
package app.stock.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import app.ids.ViewIds;

public final class GoodsCheckCheckedChangeListener implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public final GoodsCheckFragment goodsCheckFragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GoodsCheckFragment fragment = goodsCheckFragment;
        CheckBox timeBox = (CheckBox)fragment.findCachedViewById(ViewIds.cb_time);
        boolean timeChecked = timeBox.isChecked();
        // The value follows cb_time rather than buttonView: if cb_time is checked, this is "1"
        // whichever box fired.
        fragment.searchText = timeChecked ? "1" : "0";
        fragment = goodsCheckFragment;
        // Sorting by time clears the other sort options
        fragment.pageNo = "";
        fragment.sortField = "";
        CheckBox checkBox = (CheckBox)fragment.findCachedViewById(ViewIds.cb_check);
        checkBox.setChecked(false);
        CheckBox quantityBox = (CheckBox)goodsCheckFragment.findCachedViewById(ViewIds.cb_quantity);
        quantityBox.setChecked(false);
        fragment = goodsCheckFragment;
        // The reload runs only after every field and box has been reset, so the new query sees the
        // cleared state.
        fragment.loadGoods(buttonView);
    }

    /** cb_time is handled by click, as the other sort boxes: their setChecked(false) on it fires no reload. */
    @Override
    public final void onClick(View view) {
        // The box's current state is passed along, although onCheckedChanged reads cb_time itself.
        onCheckedChanged((CompoundButton) view, ((CompoundButton) view).isChecked());
    }

    public GoodsCheckCheckedChangeListener(GoodsCheckFragment goodsCheckFragment) {
        this.goodsCheckFragment = goodsCheckFragment;
    }
}
