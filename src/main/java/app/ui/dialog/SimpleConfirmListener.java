/*
 * Single-button dialog listener: every click, regardless of the button index, passes true to the
 * callback. A null callback turns the click into a no-op.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class SimpleConfirmListener implements DialogInterface.OnClickListener {
    /**
     * 参数 Boolean：是否是确定按钮
     */
    public final Function1 callback;

    public SimpleConfirmListener(String content, String confirm, Function1 callback) {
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
