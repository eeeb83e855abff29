package app.attendance.leave;

import android.widget.Button;

import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public final class TipOnSubmit extends g0.t.c.i implements g0.t.b.l {
    public final LeaveFragment fragment;

    @Override
    public Object a(Object o) {
        CharSequence tip = (String) o;
        // An empty tip shows nothing. The dismissal is posted on the submit button, so that view
        // must be present when a tip is shown.
        if (tip.length() > 0) {
            QMUITipDialog dialog = new QMUITipDialog.Builder(fragment.getContext()).a(4).a(tip).a();
            dialog.show();
            // hide the tip again after three seconds
            ((Button) fragment.findCachedViewById(ViewIds.btn_submit)).postDelayed(new DismissRunnable(dialog), 3000L);
        }
        return g0.n.a;
    }

    public TipOnSubmit(LeaveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
