package app.attendance.leave;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a date picker for the punch form and stores the chosen day in tv_date.
 */
public final class DateClickListener implements View.OnClickListener {

    public final PunchFragment fragment;

    public DateClickListener(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final Context ctx = this.fragment.getContext();
        b.c.a.h.e listener = new b.c.a.h.e() {
            @Override
            public final void a(Date date, View view) {
                TextView dateView = (TextView) fragment.findViewCached(ViewIds.tv_date);
                Intrinsics.a(dateView, "tv_date");
                Intrinsics.a(date, "date");
                dateView.setText(e0.x.w.a(date, "yyyy-MM-dd"));
                TextView dateTagView = (TextView) fragment.findViewCached(ViewIds.tv_date);
                Intrinsics.a(dateTagView, "tv_date");
                // The tag holds the picked Date object, while the visible text is only its
                // yyyy-MM-dd form. Code that needs the value should read the tag, not parse the
                // text.
                dateTagView.setTag(date);
            }
        };
        b.c.a.g.a config = new b.c.a.g.a(2);
        config.B = ctx;
        config.a = listener;
        config.R = 3.0F;
        config.e = new boolean[]{true, true, true, false, false, false};
        config.W = 3;
        (new b.c.a.j.b_2(config)).i();
    }
}
