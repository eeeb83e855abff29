/*
 * Acts as a one-argument function that shows a tip dialog with the given message and returns Unit.
 * A DismissRunnable posted on the submit button dismisses the dialog three seconds later.
 */
package app.attendance.leave;

import android.widget.Button;

import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TipOnSubmit extends Lambda implements Function1 {
    public final LeaveFragment fragment;

    @Override
    public Object invoke(Object o) {
        CharSequence tip = (String) o;
        // An empty message shows no dialog and posts nothing.
        if (tip.length() > 0) {
            QMUITipDialog dialog = new QMUITipDialog.Builder(fragment.getContext()).setIconType(4).setTipWord(tip).create();
            dialog.show();
            // hide the tip again after three seconds
            ((Button) fragment.findCachedViewById(ViewIds.btn_submit)).postDelayed(new DismissRunnable(dialog), 3000L);
        }
        return Unit.INSTANCE;
    }

    public TipOnSubmit(LeaveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
