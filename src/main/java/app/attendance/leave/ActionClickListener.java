/*
 * Routes clicks on the attendance screen by a fixed kind. Kinds 0 and 1 navigate from the
 * attendance fragment to the punch-record or leave-record screen, and kinds 2 and 3 step the shown
 * month forward or back; every branch casts target to AttendanceFragment.
 */
package app.attendance.leave;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fennovo.fish.sharkapp.R;

import java.util.Calendar;

/**
 * Kinds: 0 punch records, 1 leave records, 2 previous month, 3 next month.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // Any kind outside 0 to 3 throws a NullPointerException, because that is
                        // what throw null does.
                        throw null;
                    }
                    // The Calendar is changed in place, so the LiveData keeps the same object and
                    // its observers are not notified; updateMonth is called directly to refresh
                    // the label and reload the data.
                    Calendar calendar = ((AttendanceFragment) target).monthLiveData.getValue();
                    if (calendar != null) {
                        calendar.add(Calendar.MONTH, 1);
                    }
                    AttendanceFragment.updateMonth((AttendanceFragment) target);
                    return;
                }
                // Calendar.add carries over into the year, so stepping back from the first month
                // lands on the twelfth month of the previous year.
                Calendar calendar = ((AttendanceFragment) target).monthLiveData.getValue();
                if (calendar != null) {
                    calendar.add(Calendar.MONTH, -1);
                }
                AttendanceFragment.updateMonth((AttendanceFragment) target);
                return;
            }
            NavHostFragment.findNavController((AttendanceFragment) target).navigate(R.id.action_attendanceFragment_to_recordLeaveFragment);
            return;
        }
        NavHostFragment.findNavController((AttendanceFragment) target).navigate(R.id.action_attendanceFragment_to_recordPunchFragment);
    }

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
