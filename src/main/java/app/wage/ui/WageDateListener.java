package app.wage.ui;

import android.content.Context;
import android.view.View;

import app.ids.ViewIds;

import b.c.a.h.e;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.views.main.wage.WageFragment;

import e0.x.w;

import java.util.Date;

public final class WageDateListener implements e {

    public final WageFragment fragment;

    @Override
    public final void a(Date date, View view) {
        QMUITopBarLayout topBar = (QMUITopBarLayout) fragment.findCachedView(ViewIds.topBar);
        topBar.a(w.a(date, "yyyy年MM月") + "工资明细");
        WageFragment wage = fragment;
        Context context = wage.requireContext();
        wage.loadWage(context, w.a(date, "yyyyMM"));
    }

    public WageDateListener(WageFragment fragment) {
        this.fragment = fragment;
    }
}
