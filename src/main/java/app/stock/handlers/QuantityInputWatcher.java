/*
 * Turns each text change of the quantity field into a call to the enter-stock fragment's
 * updatePriceLabels with the parsed whole number. Blank or non-numeric text passes -1 instead. A
 * null string throws NullPointerException.
 */
package app.stock.handlers;

import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

import app.ui.util.SimpleTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuantityInputWatcher extends SimpleTextWatcher {
    public final EnterStockFragment fragment;

    public QuantityInputWatcher(EnterStockFragment enterStockFragment) {
        super();
        this.fragment = enterStockFragment;
    }

    @Override
    public void onTextChanged(String str) {
        if (str != null) {
            // Trimming comes first, so "  12 " parses to 12 and a field of only spaces counts as
            // blank.
            String trimmed = StringsKt.trim((CharSequence) str).toString();
            boolean notBlank = trimmed.length() > 0;
            if (notBlank) {
                int quantity;
                try {
                    quantity = Integer.parseInt(trimmed);
                } catch (NumberFormatException e) {
                    // Decimals such as "1.5" and values past the int range such as "99999999999"
                    // also end up here and give -1.
                    quantity = -1;
                }
                this.fragment.updatePriceLabels(quantity);
            } else {
                this.fragment.updatePriceLabels(-1);
            }
        } else {
            Intrinsics.throwJavaNpe("string");
            throw null;
        }
    }
}
