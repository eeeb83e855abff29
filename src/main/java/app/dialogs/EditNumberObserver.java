/*
 * Writes each integer it observes into the shopping-cart dialog's number field as plain decimal
 * text.
 */
package app.dialogs;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;

public final class EditNumberObserver<T> implements Observer<Integer> {
    public final ShopCartDialog target;

    public EditNumberObserver(ShopCartDialog shopCartDialog) {
        this.target = shopCartDialog;
    }

    /**
     * num must not be null because intValue is called on it; a value of 0 is shown as "0".
     */
    @Override
    public final void onChanged(Integer num) {
        ((AppCompatEditText) target._$_findCachedViewById(ViewIds.et_number)).setText(String.valueOf(num.intValue()));
    }
}
