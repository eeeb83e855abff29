// Stand-in for haibin CalendarView (com.haibin.calendarview.MonthView), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The current month as a grid of seven columns, Sunday first, one cell per day. The subclass draws each cell
 * (onDrawSelected for the selected day, then onDrawText); a tap on a day selects it and tells the CalendarView.
 */
public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;
    private final java.util.Calendar month = java.util.Calendar.getInstance();
    private int selectedDay;

    public MonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        Paint text = new Paint();
        text.setTextSize(16 * density);
        Paint.FontMetrics metrics = text.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        selectedDay = month.get(java.util.Calendar.DAY_OF_MONTH);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The empty cells before day 1. */
    private int leading() {
        return month.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int days() {
        return month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar day(int day) {
        return new Calendar(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (leading() + days() + 6) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        for (int day = 1; day <= days(); day++) {
            int cell = leading() + day - 1;
            int x = cell % 7 * mItemWidth;
            int y = cell / 7 * mItemHeight;
            boolean selected = day == selectedDay;
            if (selected) {
                // hasScheme is always false, and onDrawScheme is never called. The return value of
                // onDrawSelected is ignored. In the library, that value decides whether the scheme
                // is drawn on the selected day.
                onDrawSelected(canvas, day(day), x, y, false);
            }
            onDrawText(canvas, day(day), x, y, false, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int day = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth) - leading() + 1;
            if (day >= 1 && day <= days()) {
                selectedDay = day;
                invalidate();
                calendarView.onSelect(day(day));
            }
        }
        return true;
    }
}
