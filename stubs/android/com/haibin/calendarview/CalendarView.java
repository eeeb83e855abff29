// Stand-in for haibin CalendarView (com.haibin.calendarview.CalendarView), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fennovo.fish.sharkapp.R;

/** Holds one MonthView of the class the layout names in app:month_view, and reports the day the user taps. */
public class CalendarView extends FrameLayout {
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthView = array.getString(R.styleable.CalendarView_month_view);
        array.recycle();
        try {
            MonthView view = (MonthView) Class.forName(monthView).getConstructor(Context.class).newInstance(context);
            view.calendarView = this;
            addView(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("month_view " + monthView, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    void onSelect(Calendar calendar) {
        if (listener != null) {
            // isClick is always true here because only a tap selects a day; the library also
            // reports false when the selection changes without a tap.
            listener.onCalendarSelect(calendar, true);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
