/*
 * On click, opens a numeric input dialog for the bank card number. Cancel hides the keyboard and
 * closes the dialog. Confirm is delegated to CardNumberConfirmListener, which receives the
 * builder, this listener and the clicked view. The entry is capped at 20 characters.
 */
package app.system.settings;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

public final class CardNumberClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("输入银行卡号");
        // 2 is Android's InputType number class, so the keyboard offers digits.
        builder.setInputType(2);
        // Not cancelable, so only the two actions close the dialog.
        builder.setCancelable(false);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog qMUIDialog, int i) {
                QMUIKeyboardHelper.hideKeyboard(view);
                qMUIDialog.dismiss();
            }
        });
        builder.addAction("确定", new CardNumberConfirmListener(builder, this, view));
        builder.create().show();
        // The length filter is applied only after create() and show(). setFilters replaces any
        // filters already on the field, so the 20-character cap is the only one in effect.
        EditText editText = builder.getEditText();
        editText.setFilters(new InputFilter.LengthFilter[]{
                new InputFilter.LengthFilter(20)
        });
    }

    public CardNumberClickListener(SystemFragment fragment) {
        this.fragment = fragment;
    }

    public final SystemFragment fragment;
}
