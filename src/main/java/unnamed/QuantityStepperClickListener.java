/*
 * Steps the quantity of a sale line down or up from the number shown in its EditText. Each click
 * parses that number and writes the new value back to the field. It also writes the value to the
 * OrderInfo at the view holder's position in the adapter's items, then calls dispatchPriceChange
 * with the adapter and holder so the price can follow the quantity.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.sales.order.SaleItemAdapter;
import app.adapter.BaseListAdapter.ViewHolder;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;

public final class QuantityStepperClickListener implements View.OnClickListener {
    public final int mode;
    public final Object adapter, quantityInput, item;

    public QuantityStepperClickListener(int mode, Object adapter, Object quantityInput, Object item) {
        this.mode = mode;
        this.adapter = adapter;
        this.quantityInput = quantityInput;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // mode 0 decreases the quantity (never below 1), mode 1 increases it
        switch (mode) {
            case 0: {
                Editable t = ((EditText) quantityInput).getText();
                String txt;
                // Null text counts as 1, while an empty or non-numeric field makes parseInt throw
                // NumberFormatException. For example, "3" becomes 2 below, and "1" leaves the
                // field, the model and the price untouched.
                int quantity = t != null && (txt = t.toString()) != null ? Integer.parseInt(txt) : 1;
                if (quantity > 1) {
                    ((EditText) quantityInput).setText(String.valueOf(--quantity));
                    ((OrderInfo) ((SaleItemAdapter) adapter).items.get(((ViewHolder) item).getPosition())).setQuantity(quantity);
                    SaleItemAdapter.dispatchPriceChange((SaleItemAdapter) adapter, (ViewHolder) item);
                }
                break;
            }
            case 1: {
                Editable t = ((EditText) quantityInput).getText();
                String txt;
                // There is no upper bound: "5" becomes 6, and null text gives 1 + 1 = 2.
                int quantity = 1 + (t != null && (txt = t.toString()) != null ? Integer.parseInt(txt) : 1);
                ((EditText) quantityInput).setText(String.valueOf(quantity));
                ((OrderInfo) ((SaleItemAdapter) adapter).items.get(((ViewHolder) item).getPosition())).setQuantity(quantity);
                // The price update runs after the model is changed, so it sees the new quantity.
                SaleItemAdapter.dispatchPriceChange((SaleItemAdapter) adapter, (ViewHolder) item);
                break;
            }
            default:
                throw null;
        }
    }
}
