/*
 * Confirm action of the card-number dialog. A non-empty entry hides the keyboard, is written into
 * the fragment's card label, closes the dialog and triggers SystemFragment's bank-info save. An
 * empty entry leaves the dialog open and shows a toast asking for the card number. The fragment is
 * reached through the owning CardNumberClickListener.
 */
package app.system.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ids.ViewIds;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

public final class CardNumberConfirmListener implements QMUIDialogAction.ActionListener {
    @Override
    public final void onClick(QMUIDialog qMUIDialog, int i) {
        EditText editText = builder.getEditText();
        CharSequence text = editText.getText();
        // Only an empty string fails; length is already capped at 20 by the opening listener's
        // filter.
        if ((text.length() > 0 ? 1 : 0) != 0) {
            QMUIKeyboardHelper.hideKeyboard(view);
            ((TextView) owner.fragment.requireView().findViewById(ViewIds.tv_card)).setText(text.toString());
            qMUIDialog.dismiss();
            // Shares the same save call as the bank-name confirm, after the new card text is on
            // screen.
            SystemFragment.saveBankInfo(owner.fragment);
        } else {
            Toast.makeText(owner.fragment.getActivity(), (CharSequence) "请填入银行卡号", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view is the clicked view from the opening listener, used to hide the keyboard.
     */
    public CardNumberConfirmListener(QMUIDialog.EditTextDialogBuilder editTextDialogBuilder, CardNumberClickListener underConstructionFragment, View view) {
        this.builder = editTextDialogBuilder;
        this.owner = underConstructionFragment;
        this.view = view;
    }

    public final QMUIDialog.EditTextDialogBuilder builder;

    public final CardNumberClickListener owner;

    public final View view;
}
