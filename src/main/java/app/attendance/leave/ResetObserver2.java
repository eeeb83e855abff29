/*
 * Clears the leave form when the observed value is true. The date text, the type text and its tag,
 * and the mark field are all emptied; a false value leaves the form unchanged.
 */
package app.attendance.leave;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ResetObserver2 implements androidx.lifecycle.Observer<Object> {

    public final PunchFragment fragment;

    public ResetObserver2(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast to Boolean, so a value of another type throws ClassCastException and a
        // null value fails the not-null check below.
        Boolean data = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(data, "it");
        if (data) {
            TextView dateView = (TextView) fragment.findCachedViewById(ViewIds.tv_date);
            Intrinsics.checkNotNullExpressionValue(dateView, "tv_date");
            dateView.setText("");
            TextView typeView = (TextView) fragment.findCachedViewById(ViewIds.tv_type);
            Intrinsics.checkNotNullExpressionValue(typeView, "tv_type");
            typeView.setText("");
            TextView typeTagView = (TextView) fragment.findCachedViewById(ViewIds.tv_type);
            Intrinsics.checkNotNullExpressionValue(typeTagView, "tv_type");
            typeTagView.setTag(null);
            ((AppCompatEditText) fragment.findCachedViewById(ViewIds.et_mark)).setText("");
        }
    }
}
