/*
 * Month-grid cell renderer for the haibin CalendarView: the scheme and selection hooks draw
 * nothing, and each day is drawn only as its number, in bold colorText3 text from the single paint
 * built in the constructor.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.fennovo.fish.sharkapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyMonthView extends MonthView {
    public Paint paint;

    public MyMonthView(Context context) {
        super(context);
        paint = new Paint();
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        paint.setColor(ContextCompat.getColor(context, R.color.colorText3));
        // Paint text size is given in pixels, so 40 does not scale with screen density.
        paint.setTextSize(40);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    /**
     * The baseline sits a sixth of the cell height above mTextBaseLine: with y 0, mItemHeight 120
     * and mTextBaseLine 50, the text is drawn at y 30. With integer division, a cell width of 101
     * centres x at x + 50.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (canvas == null) {
            Intrinsics.throwJavaNpe("canvas");
            throw null;
        }
        if (calendar == null) {
            Intrinsics.throwJavaNpe("calendar");
            throw null;
        }
        // Draws the day as text at x + mItemWidth / 2. hasScheme and isSelected do not change the
        // output.
        canvas.drawText(
                String.valueOf(calendar.getDay()),
                mItemWidth / 2 + x,
                y - mItemHeight / 6 + mTextBaseLine,
                paint);
    }
}
