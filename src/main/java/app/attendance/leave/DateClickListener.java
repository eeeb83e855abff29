/*
 * Opens a date picker each time the bound view is clicked and writes the chosen day back into the
 * fragment's tv_date view. A fresh selection listener and picker are built on every click. On
 * selection the view gets the day as text, formatted as yyyy-MM-dd, and the Date object itself as
 * its tag, so the exact value is kept beside the display string.
 */
package app.attendance.leave;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import app.util.Extensions;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateClickListener implements View.OnClickListener {

    /**
     * The fragment whose cached tv_date view receives both the text and the tag.
     */
    public final PunchFragment fragment;

    public DateClickListener(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final Context ctx = this.fragment.getContext();
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public final void onTimeSelect(Date date, View view) {
                TextView dateView = (TextView) fragment.findCachedViewById(ViewIds.tv_date);
                Intrinsics.checkNotNullExpressionValue(dateView, "tv_date");
                Intrinsics.checkNotNullExpressionValue(date, "date");
                dateView.setText(Extensions.format(date, "yyyy-MM-dd"));
                TextView dateTagView = (TextView) fragment.findCachedViewById(ViewIds.tv_date);
                Intrinsics.checkNotNullExpressionValue(dateTagView, "tv_date");
                dateTagView.setTag(date);
            }
        };
        // The six type flags turn on the first three picker columns and turn off the last three,
        // which matches the date-only format written back.
        PickerOptions config = new PickerOptions(2);
        config.context = ctx;
        config.timeSelectListener = listener;
        config.lineSpacingMultiplier = 3.0F;
        config.type = new boolean[]{true, true, true, false, false, false};
        config.itemsVisibleCount = 3;
        (new TimePickerView(config)).show();
    }
}
