/*
 * List adapter for printers that marks one as the default. The chosen printer id is held in
 * selectedPrinterId and stored in the "printer" preferences. Type 0 uses the key "orderPrinter";
 * any other type uses "labelPrinter". Each row shows the name, with a default suffix and checked
 * icon for the chosen printer, and all rows are redrawn when the choice changes.
 */
package app.system.settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import app.adapter.BaseListAdapter.ViewHolder;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.PrinterResp;

import org.jetbrains.annotations.NotNull;

/**
 * 打印机设置列表
 */
public final class PrinterAdapter extends BaseListAdapter<PrinterResp> {
    /**
     * -1 stands for no choice and is also the fallback when nothing is stored.
     */
    public int selectedPrinterId = -1;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_printer;
    }

    @Override
    public void bindItem(@NotNull ViewHolder holder, int position, @NotNull PrinterResp item) {
        TextView name = (TextView) holder.findView(R.id.tv_name);
        ImageView mark = (ImageView) holder.findView(R.id.iv_check);
        int icon;
        // Every bind sets both the text and the icon, so a recycled row that lost default status
        // gets its plain name and normal icon back.
        if (selectedPrinterId == items.get(position).getId()) {
            name.setText(item.getName() + " (默认)");
            icon = R.drawable.ic_check_checked;
        } else {
            name.setText(item.getName());
            icon = R.drawable.ic_check_normal;
        }
        mark.setImageResource(icon);
    }

    /**
     * Reads the stored id for the given type, for example type 0 reads orderPrinter and type 1
     * reads labelPrinter, then redraws so the mark follows the loaded id.
     */
    public final void loadSelectedPrinter(@NotNull Context context, int type) {
        this.selectedPrinterId = context.getSharedPreferences("printer", Context.MODE_PRIVATE)
                .getInt(type == 0 ? "orderPrinter" : "labelPrinter", -1);
        notifyDataSetChanged();
    }

    public final void saveSelectedPrinter(@NotNull Context context, int position, int type) {
        // Choosing the printer that is already the default returns early, skipping the write and
        // the redraw.
        if (this.selectedPrinterId == items.get(position).getId()) return;
        this.selectedPrinterId = items.get(position).getId();
        String key = type == 0 ? "orderPrinter" : "labelPrinter";
        context.getSharedPreferences("printer", Context.MODE_PRIVATE).edit()
                .putInt(key, this.selectedPrinterId).apply();
        // A full redraw is needed because both the old and the new default rows change.
        notifyDataSetChanged();
    }
}
