/*
 * Confirm action of the bank-name dialog. When text was entered, it hides the keyboard, writes the
 * text into the fragment's bank label, closes the dialog and asks SystemFragment to save the bank
 * info. An empty entry keeps the dialog open and shows a toast asking for the bank. The fragment
 * is reached only through the owning BankNameClickListener.
 */
package app.system.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ids.ViewIds;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

public final class BankNameConfirmListener implements QMUIDialogAction.ActionListener {
    @Override
    public final void onClick(QMUIDialog qMUIDialog, int i) {
        EditText editText = builder.getEditText();
        CharSequence text = editText.getText();
        // Only a zero-length entry is rejected; input made only of spaces counts as filled in.
        if ((text.length() > 0 ? 1 : 0) != 0) {
            QMUIKeyboardHelper.hideKeyboard(view);
            TextView tv_card_bank = (TextView) owner.fragment.requireView().findViewById(ViewIds.tv_card_bank);
            tv_card_bank.setText(text.toString());
            qMUIDialog.dismiss();
            // Runs after the label and dialog are updated; the save call is given only the
            // fragment.
            SystemFragment.saveBankInfo(owner.fragment);
        } else {
            Toast.makeText(owner.fragment.getActivity(), (CharSequence) "请填入开户行", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view is the one clicked to open the dialog and serves as the anchor for hiding the
     * keyboard.
     */
    public BankNameConfirmListener(QMUIDialog.EditTextDialogBuilder editTextDialogBuilder, BankNameClickListener underConstructionFragment, View view) {
        this.builder = editTextDialogBuilder;
        this.owner = underConstructionFragment;
        this.view = view;
    }

    public final QMUIDialog.EditTextDialogBuilder builder;

    public final BankNameClickListener owner;

    public final View view;
}
