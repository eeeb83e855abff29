package app.ui.dialog;

import android.content.DialogInterface;

import g0.t.b.l;

/**
 * Always passes true, whichever button was clicked. The content and confirm text are not stored.
 */
public final class SimpleConfirmListener implements DialogInterface.OnClickListener {
    /**
     * 参数 Boolean：是否是确定按钮
     */
    public final l callback;

    public SimpleConfirmListener(String content, String confirm, l callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        l callback = this.callback;
        if (callback != null) {
            callback.a(true);
        }

    }

}
