/*
 * Watches a row's quantity field and stores the parsed quantity on that row's OrderInfo, then
 * notifies the adapter's price listener so totals can follow.
 */
package app.sales.order;

import android.widget.EditText;

import app.adapter.BaseListAdapter;
import app.ui.util.SimpleTextWatcher;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import kotlin.jvm.internal.Intrinsics;

public final class QuantityInputWatcher extends SimpleTextWatcher {
    public final SaleItemAdapter adapter;
    public final EditText quantityInput;
    public final BaseListAdapter.ViewHolder holder;

    @Override
    public void onTextChanged(String string) {
        if (string == null) {
            Intrinsics.throwJavaNpe("string");
            throw null;
        }
        // An empty field counts as a quantity of 1
        int quantity = string.length() == 0 ? 1 : 0;
        // When text is present, the value is re-read from quantityInput, not from the string
        // argument. For example, "3" gives 3, and non-numeric text makes parseInt throw.
        quantity = quantity == 0 ? Integer.parseInt(quantityInput.getText().toString()) : 1;
        ((OrderInfo) adapter.items.get(holder.getAdapterPosition())).setQuantity(quantity);
        SaleItemAdapter.dispatchPriceChange(adapter, holder);
    }

    public QuantityInputWatcher(SaleItemAdapter adapter, EditText quantityInput, BaseListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.quantityInput = quantityInput;
        this.holder = holder;
    }
}
