// Stand-in for Bigkoo Android-PickerView (com.bigkoo.pickerview.adapter.NumericWheelAdapter), which no registry serves.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** The whole numbers from min to max, both included. */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int min;
    private final int max;

    /**
     * min and max are only stored; unlike the library, this adapter reports no items.
     */
    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
