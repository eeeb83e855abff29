package unnamed;

import android.view.View;

import app.attendance.leave.PunchFragment;

import com.fennovo.fish.sharkapp.R;

/**
 * Kind 0 navigates from PunchFragment to the punch-patch record screen. Kind 1 forwards the view
 * to onSubmitClick. Other kinds throw a NullPointerException.
 */
public final class AttendanceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AttendanceClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                d0.a.a.a.a.a((PunchFragment) this.target).b(R.id.action_attendanceFragment_to_recordPunchPatchFragment);
                break;
            case 1:
                PunchFragment fragment = (PunchFragment)this.target;
                g0.t.c.h.a(view, "it");
                PunchFragment.onSubmitClick(fragment, view);
                break;
            default:
                throw null;
        }

    }
}
