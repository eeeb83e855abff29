/*
 * Dismisses the QMUI tip dialog it was built with whenever run is called, so the dismissal can be
 * scheduled as a Runnable.
 */
package app.sales.order;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public final class DismissDialogRunnable implements Runnable {
    public final QMUITipDialog dialog;

    @Override
    public final void run() {
        this.dialog.dismiss();
    }

    public DismissDialogRunnable(QMUITipDialog qMUITipDialog) {
        this.dialog = qMUITipDialog;
    }
}
