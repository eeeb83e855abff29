// Stand-in for Bigkoo Android-PickerView (com.contrarywind.adapter.WheelAdapter), which no registry serves.
package com.contrarywind.adapter;

/** The items a WheelView offers. */
public interface WheelAdapter<T> {
}
