// Stand-in for Bigkoo Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the date the user picked. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
