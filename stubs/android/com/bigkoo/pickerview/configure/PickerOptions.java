// Stand-in for Bigkoo Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions), which no registry serves.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * The settings the app gives a TimePickerView. Android's date dialog shows the date, so the wheel settings
 * (type, lineSpacingMultiplier, itemsVisibleCount) are kept but change nothing.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public float lineSpacingMultiplier = 1.6F;
    public int itemsVisibleCount = 9;

    /**
     * buildType is dropped here; the library keeps it to pick the picker's layout.
     */
    public PickerOptions(int buildType) {
    }
}
