/*
 * Handles the quantity controls of a ShopCartDialog. Kind 0 hides the keyboard through the parent
 * fragment's activity and kind 1 dismisses the dialog. Kinds 2 and 3 step the number in et_number
 * down or up by writing to the dialog's quantity LiveData. Kind 4 submits the order.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ids.ViewIds;
import app.dialogs.ShopCartDialog;
import app.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

public final class QuantityDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public QuantityDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String value;
        switch (this.kind) {
            case 0:
                Fragment parent = ((ShopCartDialog)this.target).getParentFragment();
                // Either the parent fragment or its activity may be null; then the click does
                // nothing.
                if (parent != null) {
                    FragmentActivity activity = parent.getActivity();
                    if (activity != null) {
                        Extensions.hideKeyboard(activity);
                        return;
                    }
                }

                return;
            case 1:
                ((ShopCartDialog)this.target).dismiss();
                return;
            case 2:
                AppCompatEditText numberInput = (AppCompatEditText)((ShopCartDialog)this.target).findCachedView(ViewIds.et_number);
                Intrinsics.checkNotNullExpressionValue(numberInput, "et_number");
                Editable text = numberInput.getText();
                // A missing value counts as a quantity of 1.
                int quantity = 1;
                // An empty field gives the empty string, which Integer.parseInt rejects with
                // NumberFormatException, as it does any non-numeric text.
                if (text != null && (value = text.toString()) != null) {
                    quantity = Integer.parseInt(value);
                }

                // Decrement stops at 1: with 5 in the field, 4 is set on quantity; with 1,
                // nothing is set.
                if (quantity > 1) {
                    ((ShopCartDialog)this.target).quantity.setValue(quantity - 1);
                }

                return;
            case 3:
                numberInput = (AppCompatEditText)((ShopCartDialog)this.target).findCachedView(ViewIds.et_number);
                Intrinsics.checkNotNullExpressionValue(numberInput, "et_number");
                Editable currentText = numberInput.getText();
                // The text is parsed the same way as for the decrement, but there is no upper
                // limit: 5 in the field sets 6 on quantity.
                int current = 1;
                if (currentText != null && (value = currentText.toString()) != null) {
                    current = Integer.parseInt(value);
                }

                ((ShopCartDialog)this.target).quantity.setValue(current + 1);
                return;
            case 4:
                // Submission is handed to the dialog's static submitOrderFor.
                ShopCartDialog.submitOrderFor((ShopCartDialog)this.target);
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
