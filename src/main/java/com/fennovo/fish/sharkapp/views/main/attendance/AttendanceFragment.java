/*
 * Hosts a tabbed attendance screen in which tab 0 and tab 1 each show their own child fragment in
 * one container. onCreateView inflates the layout only once and hands back the same view
 * afterwards. onViewCreated wires the back button, the title, the default child for tab 0 and the
 * tab listener, but only while the inherited initialized flag is unset. Child views are looked up
 * through a cache keyed by id, and that cache is emptied when the view is destroyed.
 */
package com.fennovo.fish.sharkapp.views.main.attendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.UiHelpers;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import app.ui.fragment.SwitchableFragment;
import app.attendance.leave.LeaveFragment2;
import app.attendance.leave.PunchFragment2;
import app.ui.util.NullSafeTabListener;

import app.util.Extensions;

import java.util.HashMap;

public final class AttendanceFragment extends SwitchableFragment
{
    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public Fragment createFragment(int index) {
        // Maps a tab position to a new child fragment: 0 and 1 each get their own type, and any
        // other index falls back to the same type as 0.
        switch (index) {
            case 0:
                return new PunchFragment2();
            case 1:
                return new LeaveFragment2();
        }
        return new PunchFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The content view is kept on the fragment, so an onCreateView after the view was
        // destroyed returns the earlier inflated view instead of inflating again; attachToRoot is
        // false because the framework attaches the returned view.
        if (getContentView() == null) {
            setContentView(inflater.inflate(R.layout.fragment_attendance, container, false));
        }
        return this.getContentView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setInitialized(true) at the end of this block means that later view creations skip it
        // while the flag stays set. The back button, title, first child and tab listener are
        // therefore set up only once.
        if (!getInitialized()) {

            // Adds a left back button to the top bar and binds it, together with the 600 value,
            // through clickWithTrigger to a listener that navigates up from this view.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar",
                            R.drawable.btn_back_black, R.id.topBarBack,
                            "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), 600L, new AttendanceBackClickListener(view));

            ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("考勤打卡");
            // 默认打开打卡页面
            showFragment(R.id.fragment_container, new PunchFragment2(), 0);
            // 注册监听
            ((TabLayout) findCachedView(ViewIds.tab_layout)).addOnTabSelectedListener(new NullSafeTabListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position is passed straight to switchTo, so the tab order must match
                    // the indices that createFragment maps.
                    AttendanceFragment.this.switchTo(tab.getPosition());
                }
            });
            setInitialized(true);
        }
    }

    @Override
    public void clearViewCache() {
        // The null check covers a view destroyed before any lookup had created the map.
        if (viewCache11 != null) {
            viewCache11.clear();
        }
    }

    /**
     * Created lazily on first lookup; it maps a view id to the View found for it, and a null
     * result from findViewById is stored too.
     */
    public HashMap viewCache11;

    /**
     * Returns the cached view for an id, or finds it under the fragment's root view and caches it;
     * when the fragment has no view yet or any more, it returns null without caching anything.
     */
    public View findCachedView(int intValue) {
        if (this.viewCache11 == null) {
            this.viewCache11 = new HashMap();
        }
        View view = (View) this.viewCache11.get(Integer.valueOf(intValue));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }

            view = view2.findViewById(intValue);
            this.viewCache11.put(Integer.valueOf(intValue), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the entries releases references into the old hierarchy, so the next view
        // creation looks ids up again in whatever root getView returns.
        clearViewCache();
    }
}
