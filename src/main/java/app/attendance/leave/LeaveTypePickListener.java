/*
 * Handles a pick from a sheet of time strings for either end of a leave period. With pickKind 0 it
 * fills tv_start_time and stores the index in organizationId; any other value fills tv_end_time
 * and stores the index in departmentId. In both cases the date held in userId or userName and a
 * space come before the time.
 */
package app.attendance.leave;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public final class LeaveTypePickListener implements QMUIBottomSheet.BottomListSheetBuilder.c {
    public final LeaveFragment fragment;
    public final String[] times;
    public final int pickKind;

    @Override
    public final void a(QMUIBottomSheet sheet, View view, int position, String tag) {
        if (pickKind == 0) {
            TextView startView = (TextView) fragment.findCachedViewById(ViewIds.tv_start_time);
            // UiHelpers.join receives the builder already holding the date and a space, the chosen
            // time, and the target view.
            UiHelpers.join(new StringBuilder().append(fragment.userId).append(' '), times[position], startView);
            fragment.organizationId = position;
        } else {
            TextView endView = (TextView) fragment.findCachedViewById(ViewIds.tv_end_time);
            UiHelpers.join(new StringBuilder().append(fragment.userName).append(' '), times[position], endView);
            fragment.departmentId = position;
        }
        // Runs after the index is stored, so refreshDuration sees the new pick.
        LeaveFragment.refreshDuration(fragment);
        sheet.dismiss();
    }

    public LeaveTypePickListener(LeaveFragment fragment, String[] times, int pickKind) {
        this.fragment = fragment;
        this.times = times;
        this.pickKind = pickKind;
    }
}
