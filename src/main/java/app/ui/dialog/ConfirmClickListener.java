/*
 * Dialog button listener that reports a positive choice: any click, whatever the button index,
 * invokes the callback with true. A null callback makes the click do nothing.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;

    public ConfirmClickListener(String title, String content, String cancel, Function1 callback, String confirm) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(true);
        }

    }

}
