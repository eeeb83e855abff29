/*
 * Acts as a LiveData observer on a ShopCartDialog: whenever the observed value changes, it casts
 * the value to IdName and asks the dialog to refresh its selection.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.dialogs.ShopCartDialog;

import com.fennovo.fish.sharkapp.models.resps.IdName;

public final class ObservableResultListener<T> implements Observer {
    public final int kind;
    public final Object target;

    public ObservableResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 run the same steps; a value of another type fails the cast with
                // ClassCastException.
                IdName selected = (IdName) value;
                ShopCartDialog.refreshSelection((ShopCartDialog)this.target);
                return;
            case 1:
                IdName selectedItem = (IdName) value;
                ShopCartDialog.refreshSelection((ShopCartDialog)this.target);
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
