// Stand-in for Bigkoo Android-PickerView (com.contrarywind.view.WheelView), which no registry serves.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/** A wheel of the adapter's items. */
public class WheelView extends View {
    private WheelAdapter adapter;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        // The adapter is only stored; this stub draws no items, unlike the library's wheel.
        this.adapter = adapter;
    }
}
