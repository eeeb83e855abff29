/*
 * Writes each emitted string into the LeaveFragment's tv_duration view, found through the
 * fragment's view cache; a value that is not a String fails the cast.
 */
package app.attendance.leave;

import android.widget.TextView;

import app.ids.ViewIds;

public final class DurationObserver implements androidx.lifecycle.Observer<Object> {
    public final LeaveFragment fragment;

    @Override
    public void onChanged(Object o) {
        String duration = (String) o;
        TextView view = (TextView) fragment.findCachedViewById(ViewIds.tv_duration);
        view.setText(duration);
    }

    public DurationObserver(LeaveFragment fragment) {
        this.fragment = fragment;
    }
}
