/*
 * Adapter for single-choice IdName entries. selectedIndex holds the chosen row, or -1 for none,
 * and each item's checked flag is what bindItem shows as the name view's selected state.
 * toggleSelection keeps the flags and the index in step, and getSelectedItem reads them back.
 */
package app.sales.order;

import android.widget.TextView;

import app.adapter.BaseListAdapter;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.IdName;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableNameAdapter extends BaseListAdapter {
    public int selectedIndex = -1;

    @Override
    public void bindItem(BaseListAdapter.ViewHolder viewHolder, int position, Object item) {
        IdName idName = (IdName) item;
        if (viewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        if (idName == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        TextView nameView = (TextView) viewHolder.findView(R.id.tv_name);
        nameView.setText(idName.getName());
        nameView.setTag(Integer.valueOf(idName.getId()));
        nameView.setSelected(idName.isChecked());
    }

    public final void toggleSelection(int selectedIndex) {
        int previous = this.selectedIndex;
        // Toggling the selected row again clears it; for example, toggling 2 twice leaves the
        // index at -1 and nothing checked.
        if (selectedIndex == previous) {
            ((IdName) this.items.get(previous)).setChecked(false);
            this.notifyItemChanged(this.selectedIndex);
            this.selectedIndex = -1;
            return;
        }
        // Otherwise the old row is unchecked before the new one is checked, so this method leaves
        // a single item checked.
        if (previous != -1) {
            ((IdName) this.items.get(previous)).setChecked(false);
        }
        ((IdName) this.items.get(selectedIndex)).setChecked(true);
        // Runs before selectedIndex changes, so it refreshes the old row and the next call
        // refreshes the new one.
        this.notifyItemChanged(this.selectedIndex);
        this.notifyItemRangeChanged(selectedIndex, 1);
        this.selectedIndex = selectedIndex;
    }

    public final IdName getSelectedItem() {
        int current = this.selectedIndex;
        IdName idName;
        if (current == -1) {
            // With nothing selected, a new IdName with id -1 is returned instead of null, so
            // callers test the id.
            idName = new IdName();
            idName.setId(-1);
        } else {
            idName = (IdName) this.items.get(current);
        }
        return idName;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_shop_car_model;
    }
}
