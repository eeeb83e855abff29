package app.ui.dialog;

import android.content.DialogInterface;

import g0.t.b.l;

/**
 * Reports false to the callback on click. Only the callback is kept from the constructor. A null
 * callback makes the click do nothing.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final l callback;

    public DismissClickListener(String title, String content, String cancel, l callback, String confirm) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        l callback = this.callback;
        if (callback != null) {
            callback.a(false);
        }

    }

}
