// Stand-in for Bigkoo Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Shows Android's date dialog at today's date; the day the user sets goes to the options' timeSelectListener
 * as a Date at the time of day the picker opened (whole seconds), as the library's hidden time wheels give it.
 */
public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions pickerOptions) {
        options = pickerOptions;
    }

    public void show() {
        final Calendar picked = Calendar.getInstance();
        picked.set(Calendar.MILLISECOND, 0);
        new DatePickerDialog(options.context, (view, year, month, dayOfMonth) -> {
            picked.set(year, month, dayOfMonth);
            // The view argument is always null here, whereas the library passes the view that was
            // clicked.
            options.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show();
    }
}
