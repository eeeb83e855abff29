/*
 * Dialog button listener that reports a negative choice: any click, whatever the button index,
 * invokes the callback with false. With a null callback the click does nothing.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;

    public DismissClickListener(String title, String content, String cancel, Function1 callback, String confirm) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }

    }

}
