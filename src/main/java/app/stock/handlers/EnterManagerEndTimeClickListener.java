package app.stock.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

import java.util.Date;

import app.ids.ViewIds;

/**
 * Opens a date picker and stores the chosen day as the enter-manager end time.
 */
public final class EnterManagerEndTimeClickListener implements View.OnClickListener {
    public final EnterManagerFragment enterManagerFragment;

    @Override
    public final void onClick(View it) {
        Context context = enterManagerFragment.getContext();
        b.c.a.h.e listener = new b.c.a.h.e() {
            @Override
            public final void a(Date date, View view) {
                TextView tvEndTime = (TextView)enterManagerFragment.findCachedView(ViewIds.tv_end_time);
                tvEndTime.setText(e0.x.w.a(date, "yyyy-MM-dd"));
                // The label and endTime always receive the same "yyyy-MM-dd" text.
                enterManagerFragment.endTime = e0.x.w.a(date, "yyyy-MM-dd");
            }
        };
        // Date-only picker: year, month and day
        b.c.a.g.a config = new b.c.a.g.a(2);
        config.B = context;
        config.a = listener;
        config.R = 3.0F;
        config.e = new boolean[]{true, true, true, false, false, false};
        config.W = 3;
        b.c.a.j.b_2 picker;
        picker = new b.c.a.j.b_2(config);
        // The label and field change only when the picker calls the listener, so opening and
        // leaving the picker keeps the old end time.
        picker.i();
    }

    public EnterManagerEndTimeClickListener(EnterManagerFragment enterManagerFragment) {

        this.enterManagerFragment = enterManagerFragment;
    }
}
