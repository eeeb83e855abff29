/*
 * On click, opens a date picker that has only year, month and day columns, three visible rows and
 * triple line spacing. A chosen date is formatted as yyyy-MM-dd, shown in tv_end_time and stored
 * in the fragment's endTime field, so after a pick the text and the field hold the same string. A
 * fresh picker is built on each click, and nothing changes until a date is selected.
 */
package app.stock.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

import java.util.Date;

import app.util.Extensions;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.ids.ViewIds;

public final class EnterManagerEndTimeClickListener implements View.OnClickListener {
    public final EnterManagerFragment enterManagerFragment;

    @Override
    public final void onClick(View it) {
        Context context = enterManagerFragment.getContext();
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public final void onTimeSelect(Date date, View view) {
                TextView tvEndTime = (TextView)enterManagerFragment.findCachedView(ViewIds.tv_end_time);
                // The pattern gives a four-digit year, two-digit month and two-digit day joined by
                // hyphens.
                tvEndTime.setText(Extensions.format(date, "yyyy-MM-dd"));
                // The field is formatted again from the same date, so it matches the text shown
                // just above.
                enterManagerFragment.endTime = Extensions.format(date, "yyyy-MM-dd");
            }
        };
        // Date-only picker: year, month and day
        PickerOptions config = new PickerOptions(2);
        config.context = context;
        config.timeSelectListener = listener;
        config.lineSpacingMultiplier = 3.0F;
        // The six flags select the year, month, day, hour, minute and second columns in that
        // order, and only the first three are on.
        config.type = new boolean[]{true, true, true, false, false, false};
        config.itemsVisibleCount = 3;
        TimePickerView picker;
        // Each click creates a new picker from this config rather than reusing one.
        picker = new TimePickerView(config);
        picker.show();
    }

    public EnterManagerEndTimeClickListener(EnterManagerFragment enterManagerFragment) {

        this.enterManagerFragment = enterManagerFragment;
    }
}
