/*
 * Receives a picked date for one end of a leave period. It stores the date as yyyy-MM-dd in the
 * fragment's userId when dateKind is 0, or in userName otherwise, then calls refreshDates with the
 * same kind.
 */
package app.attendance.leave;

import android.view.View;

import app.util.Extensions;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public final class DateChangeListener implements OnTimeSelectListener {
    public final LeaveFragment fragment;
    public final int dateKind;

    @Override
    public final void onTimeSelect(Date date, View view) {
        if (dateKind == 0) {
            LeaveFragment fragment = this.fragment;
            fragment.userId = Extensions.format(date, "yyyy-MM-dd");
        } else {
            LeaveFragment fragment = this.fragment;
            fragment.userName = Extensions.format(date, "yyyy-MM-dd");
        }
        // The date is stored first, so refreshDates sees the new value; LeaveTypePickListener
        // later prefixes these strings to the chosen times.
        LeaveFragment.refreshDates(this.fragment, dateKind);
    }

    public DateChangeListener(LeaveFragment fragment, int dateKind) {
        this.fragment = fragment;
        this.dateKind = dateKind;
    }
}
