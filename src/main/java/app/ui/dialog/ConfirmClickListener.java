package app.ui.dialog;

import android.content.DialogInterface;

import g0.t.b.l;

/**
 * Reports true to the callback on click. Only the callback is kept; the text arguments are
 * ignored. A null callback makes the click do nothing.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final l callback;

    public ConfirmClickListener(String title, String content, String cancel, l callback, String confirm) {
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
