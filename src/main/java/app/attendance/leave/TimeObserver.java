/*
 * Writes each emitted string into the PunchFragment's tv_time view; a value that is not a String
 * fails the cast.
 */
package app.attendance.leave;

import android.widget.TextView;

import app.ids.ViewIds;

public final class TimeObserver implements androidx.lifecycle.Observer<Object> {
    public final PunchFragment fragment;

    @Override
    public void onChanged(Object o) {
        String time = (String) o;
        TextView view = (TextView) fragment.findCachedViewById(ViewIds.tv_time);
        view.setText(time);
    }

    public TimeObserver(PunchFragment fragment) {
        this.fragment = fragment;
    }
}
