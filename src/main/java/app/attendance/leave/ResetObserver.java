/*
 * Clears the leave form whenever its LiveData emits, whatever the value. The start, end, duration
 * and type texts become empty, the remark field is emptied, and the type view's tag is set to
 * null.
 */
package app.attendance.leave;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;

public final class ResetObserver<T> implements Observer {
    public final LeaveFragment fragment;

    @Override
    public void onChanged(Object o) {
        TextView startView = (TextView) fragment.findCachedViewById(ViewIds.tv_start_time);
        startView.setText("");
        TextView endView = (TextView) fragment.findCachedViewById(ViewIds.tv_end_time);
        endView.setText("");
        TextView durationView = (TextView) fragment.findCachedViewById(ViewIds.tv_duration);
        durationView.setText("");
        TextView typeView = (TextView) fragment.findCachedViewById(ViewIds.tv_type);
        typeView.setText("");
        // This tag holds the index picked in LeaveTypeClickListener; setting it to null removes
        // the stored choice along with the text.
        TextView typeTagView = (TextView) fragment.findCachedViewById(ViewIds.tv_type);
        typeTagView.setTag(null);
        ((AppCompatEditText) fragment.findCachedViewById(ViewIds.et_mark)).setText("");
    }

    public ResetObserver(LeaveFragment fragment) {
        this.fragment = fragment;
    }
}
