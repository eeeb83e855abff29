/*
 * When run, dismisses the captured tip dialog; TipOnSubmit posts it with a three-second delay to
 * hide its tip.
 */
package app.attendance.leave;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public final class DismissRunnable implements Runnable {
    public final QMUITipDialog dialog;

    public DismissRunnable(QMUITipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
