/*
 * When a date is picked, sets the top bar title to the year and month followed by a wage-details
 * label, then reloads wages for that month. The month is passed as a six-digit yyyyMM string, year
 * first and month zero-padded.
 */
package app.wage.ui;

import android.content.Context;
import android.view.View;

import app.ids.ViewIds;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.views.main.wage.WageFragment;

import app.util.Extensions;

import java.util.Date;

public final class WageDateListener implements OnTimeSelectListener {

    public final WageFragment fragment;

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Looked up from the fragment's cached views, so the fragment's view must exist when the
        // picker reports a date.
        QMUITopBarLayout topBar = (QMUITopBarLayout) fragment.findCachedView(ViewIds.topBar);
        topBar.setTitle(Extensions.format(date, "yyyy年MM月") + "工资明细");
        WageFragment wage = fragment;
        // requireContext throws if the fragment is no longer attached.
        Context context = wage.requireContext();
        wage.loadWage(context, Extensions.format(date, "yyyyMM"));
    }

    public WageDateListener(WageFragment fragment) {
        this.fragment = fragment;
    }
}
