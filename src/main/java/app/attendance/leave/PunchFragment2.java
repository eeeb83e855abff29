/*
 * Hosts three switchable pages under a bottom navigation bar, building each page through
 * createFragment and swapping pages with the FragmentSwitcher base methods. onCreateView inflates
 * one root view and reuses it when the view is recreated. onViewCreated shows page 0 once and
 * wires the navigation bar to switchTo. findChildView caches view lookups by id in a map that
 * onDestroyView empties.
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

import kotlin.jvm.internal.Intrinsics;

public final class PunchFragment2 extends FragmentSwitcher {

    /**
     * Survives onDestroyView, so the same inflated layout is returned again instead of inflating a
     * new one.
     */
    public View rootView;
    /**
     * Set after the first page is shown, so a recreated view does not show page 0 a second time.
     */
    public boolean pagesAdded;
    /**
     * Maps view ids to looked-up views; findChildView creates it on first use.
     */
    public HashMap viewCache3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // The root view is inflated once and reused when the fragment view is recreated
            if (this.rootView == null) {
                this.rootView = inflater.inflate(R.layout.fragment_punch, container, false);
            }

            if (this.rootView == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                // A reused root can still be attached to its previous container, and a view may
                // have only one parent, so it is detached before being returned.
                ViewParent parent = this.rootView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(this.rootView);
                }

                return this.rootView;
            }
        } else {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            super.onViewCreated(view, savedInstanceState);
            if (!this.pagesAdded) {
                int containerId = R.id.fragment_punch_container;
                Fragment firstPage = this.createFragment(0);
                this.showFragment(containerId, firstPage, 0);
                this.pagesAdded = true;
            }

            BottomNavigationView navigationView = (BottomNavigationView) this.findChildView(ViewIds.navigation_view);
            navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public final boolean onNavigationItemSelected(MenuItem it) {
                    if (it != null) {
                        int page;
                        // Punch patch maps to page 1, statistics to page 2, and any other item to
                        // page 0; these are the positions createFragment handles.
                        switch (it.getItemId()) {
                            case R.id.menu_id_punch_patch:
                                page = 1;
                                break;
                            case R.id.menu_id_statistics:
                                page = 2;
                                break;
                            default:
                                page = 0;
                        }

                        PunchFragment2.this.switchTo(page);
                        return true;
                    } else {
                        Intrinsics.throwJavaNpe("it");
                        throw null;
                    }
                }
            });
        } else {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache3;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public Fragment createFragment(int position) {
        Fragment page;
        // Position 1 builds a PunchFragment with argument 1 and position 2 builds an
        // AttendanceFragment with argument 0. Any other value, including 0 or an out-of-range
        // number, builds a PunchFragment with argument 0.
        switch (position) {
            case 1:
                page = PunchFragment.Companion.newInstance(1);
                break;
            case 2:
                page = AttendanceFragment.Companion.newInstance(0);
                break;
            default:
                page = PunchFragment.Companion.newInstance(0);
        }

        return page;
    }

    /**
     * Looks each id up once and caches the result, and returns null while the fragment has no
     * view. A lookup that finds nothing stores null, which reads as a miss later, so that id is
     * searched again on the next call.
     */
    public View findChildView(int id) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }

        View cached = (View) this.viewCache3.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache3.put(id, cached);
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the cache emptied after the view is destroyed, later lookups search the view that
        // exists at that time rather than returning views cached from the old one.
        this.clearViewCache();
    }
}
