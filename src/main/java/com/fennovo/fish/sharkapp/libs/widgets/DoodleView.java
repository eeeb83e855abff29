/*
 * Freehand drawing pad: touch events extend a single Path, onDraw strokes that path over a #FAFAFA
 * background, and captureBitmap copies the current view content into a Bitmap. dirty becomes true
 * once a stroke has moved and false again on clear, so callers can use isDirty to tell an empty
 * pad from a drawn one. All strokes share the one Paint set up in init, which the three-argument
 * constructor runs and the other constructors reach by delegation.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DoodleView extends View {
    public Paint paint;
    public Path path = new Path();

    public boolean dirty;
    public final boolean isDirty() {
        return dirty;
    }

    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#FAFAFA"));
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Five-pixel anti-aliased stroke with round caps and joins, so line ends and corners come
        // out rounded.
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public final void clear() {
        // Resetting the path drops every stroke; invalidate redraws the empty pad, and dirty is
        // cleared so isDirty reports false until the next move.
        path.reset();
        invalidate();
        dirty = false;
    }

    public final Bitmap captureBitmap() {
        // Enables and builds the drawing cache, then re-measures and re-lays out the view at its
        // current width, height and position so the measured size matches the cached image; the
        // cache is released again once the bitmap is taken.
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        int widthMS = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightMS = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
        measure(widthMS, heightMS);
        layout((int) getX(), (int) getY(),
                (int) getX() + getMeasuredWidth(),
                (int) getY() + getMeasuredHeight());
        // Takes the region from 0,0 to the measured width and height out of the cache; for a 600
        // by 300 view that is the whole 600 by 300 area.
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache(),
                0, 0, getMeasuredWidth(), getMeasuredHeight());
        setDrawingCacheEnabled(false);
        destroyDrawingCache();
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.throwJavaNpe("canvas");
            throw null;
        }
        super.onDraw(canvas);
        // The whole path is stroked on every draw, so the cost grows with the number of points
        // recorded since the last clear.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            Intrinsics.throwJavaNpe("event");
            throw null;
        }
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // Returning true on ACTION_DOWN makes the view receive the MOVE and UP events that
            // follow; DOWN only starts a new subpath and does not set dirty.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                new PointF(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Batched samples from between events are added first, in order, and then the
                // current point, so fast strokes stay smooth instead of becoming long straight
                // jumps.
                int historySize = event.getHistorySize();
                for (int i = 0; i < historySize; ++i) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(event.getX(), event.getY());
                dirty = true;
                invalidate();
                return super.onTouchEvent(event);
            default:
                // Other actions, such as cancel, leave the path untouched and are reported as not
                // handled.
                return false;
        }
    }

    public DoodleView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and only sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        init(context);
    }

    // Bits 2 and 4 of mask replace attrs and defStyleAttr with their defaults.
    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
