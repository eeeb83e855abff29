/*
 * On click, opens a text-input dialog for the bank name with two actions. Cancel hides the
 * keyboard and closes the dialog. Confirm is handed to BankNameConfirmListener along with the
 * builder, this listener and the clicked view, so it can read the entered text and reach the
 * fragment through this listener's field.
 */
package app.system.settings;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

public final class BankNameClickListener implements View.OnClickListener {

    public final SystemFragment fragment;

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("输入开户行");
        // 1 is Android's InputType text class, giving a normal text keyboard.
        builder.setInputType(1);
        // The dialog cannot be closed by back or outside touch, so the two actions are the only
        // way out.
        builder.setCancelable(false);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog qMUIDialog, int i) {
                QMUIKeyboardHelper.hideKeyboard(view);
                qMUIDialog.dismiss();
            }
        });
        builder.addAction("确定", new BankNameConfirmListener(builder, this, view));
        builder.create().show();
    }

    public BankNameClickListener(SystemFragment fragment) {
        this.fragment = fragment;
    }
}
