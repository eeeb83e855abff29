/*
 * Hosts a screen with three bottom-navigation tabs in fragment_leave_container, built on
 * FragmentSwitcher. Positions 0 and 1 are LeaveFragment with types 0 and 1, and position 2 is the
 * leave-record variant of AttendanceFragment. The root view is inflated once and kept across view
 * recreations, and the first tab is shown once per instance. Menu selections become positions
 * passed to switchTo.
 */
package app.attendance.leave;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import app.ids.ViewIds;
import app.ui.fragment.FragmentSwitcher;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennovo.fish.sharkapp.R;

import java.util.HashMap;

public final class LeaveFragment2 extends FragmentSwitcher {
    public View rootView;
    /**
     * Guards the first showFragment call, so a recreated view does not add the first tab again.
     */
    public boolean tabsInitialized;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // the root view is inflated once and reused
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_leave, group, false);
        }
        View rootView = this.rootView;
        // The kept view may still be attached to the container of an earlier view. It is detached
        // first because a view can have only one parent, and adding it again while attached would
        // throw.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!tabsInitialized) {
            showFragment(R.id.fragment_leave_container, createFragment(0), 0);
            tabsInitialized = true;
        }
        ((BottomNavigationView) findCachedViewById(ViewIds.navigation_view))
                .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                int position = 0;
                // Menu ids other than the two listed, including the first tab's, fall through to
                // position 0; returning true marks the item as selected.
                switch (itemId) {
                    case R.id.menu_id_leave_patch:
                        position = 1;
                        break;
                    case R.id.menu_id_statistics:
                        position = 2;
                        break;
                    default:
                        break;
                }
                LeaveFragment2.this.switchTo(position);
                return true;
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        int type = 1;
        LeaveFragment.Companion companion;
        if (position != 1) {
            if (position == 2) {
                return AttendanceFragment.Companion.newInstance(1);
            }
            companion = LeaveFragment.Companion;
            type = 0;
        } else {
            companion = LeaveFragment.Companion;
        }
        return companion.newInstance(type);
    }

    /**
     * Same caching lookup as in AttendanceFragment: a miss searches getView and stores the result,
     * and it returns null while there is no view.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Only the id cache is cleared while rootView is kept, so lookups after recreation search the
     * same kept view again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
