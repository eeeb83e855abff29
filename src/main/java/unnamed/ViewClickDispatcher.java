/*
 * Switches a LeaveFragment between two modes on click by calling its static setMode with 0 or 1.
 */
package unnamed;

import android.view.View;

import app.attendance.leave.LeaveFragment;

// The kind is passed on to LeaveFragment as the selected mode.
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 0 and 1 throw a NullPointerException instead of setting a mode.
        switch (this.kind) {
            case 0:
                LeaveFragment.setMode((LeaveFragment)this.target, 0);
                return;
            case 1:
                LeaveFragment.setMode((LeaveFragment)this.target, 1);
                return;
            default:
                throw null;
        }
    }
}
