// Stand-in for Bigkoo Android-PickerView (com.contrarywind.view.WheelView), which no registry serves.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;

/** Shows the adapter's current item; the picker sets which one. */
public class WheelView extends TextView {
    private WheelAdapter adapter;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        setText(adapter == null ? "" : String.valueOf(adapter.getItem(index)));
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
