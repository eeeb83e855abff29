/*
 * An image view that measures itself square when the parent fixes its width but not its height,
 * using the width as the height. Every other combination of measure modes falls back to the normal
 * image view measurement. The shorter constructors fill in a null attribute set and a zero default
 * style.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {

    // Uses the exact width for the height when only the width is fixed.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthScreenSpec = MeasureSpec.getMode(widthMeasureSpec);
        final int heightScreenSpec = MeasureSpec.getMode(heightMeasureSpec);

        // Only this mode pair is squared. An exact width with an exact height keeps both sizes
        // from the parent.
        if (widthScreenSpec == MeasureSpec.EXACTLY && heightScreenSpec != MeasureSpec.EXACTLY) {

            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, an exact width of 300 px with an unspecified height gives a measured
            // size of 300 by 300.
            int height = width;
            if (widthScreenSpec == MeasureSpec.AT_MOST) {
                height = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
            }

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The check runs after the superclass constructor, so it is reached only if that call
        // returns.
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
        }

    }

    // Applies the default arguments selected by the mask bits.
    public SquareImageView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context) {
         // Mask 6 sets bits 2 and 4, so the forwarding constructor replaces attrs with null and
         // defStyle with 0.
         this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }
}
