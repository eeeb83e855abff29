package app.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennovo.fish.sharkapp.R;

import e0.t.m;

import java.util.HashMap;

/**
 * Each resume applies the mode chosen by isLightStatusBar(), passing true for light and false
 * otherwise to whichever routine the stored value c_3 (1, 2 or 3) selects.
 */
public class StatusBarFragment extends Fragment {
    public View contentView;
    public boolean fullScreen;

    @Override
    public void onResume() {
        super.onResume();
        if (isLightStatusBar()) {
            Activity activity = getActivity();
            // Only the light branch is skipped when b.h.a.s.c.h() returns true; the non-light
            // branch has no such check.
            if (activity != null && !b.h.a.s.c.h()) {
                int statusBarType = b.h.a.s.h.c_3;
                if (statusBarType != 0) {
                    if (statusBarType == 1) {
                        b.h.a.s.h.c(activity.getWindow(), true);
                    } else if (statusBarType == 2) {
                        b.h.a.s.h.b(activity.getWindow(), true);
                    } else if (statusBarType == 3) {
                        b.h.a.s.h.a(activity.getWindow(), true);
                    }
                } else {
                    // The status bar type is not known yet: try each mode and remember the one that works
                    boolean legacyVersion = b.h.a.s.c.c() && Build.VERSION.SDK_INT < 23
                            || "v5".equals(b.h.a.s.c.b) || "v6".equals(b.h.a.s.c.b)
                            || "v7".equals(b.h.a.s.c.b) || "v8".equals(b.h.a.s.c.b);
                    // The first attempt that returns true wins, so 1 is stored only when
                    // legacyVersion holds and that call succeeds.
                    if (legacyVersion && b.h.a.s.h.c(activity.getWindow(), true)) {
                        b.h.a.s.h.c_3 = 1;
                    } else if (b.h.a.s.h.b(activity.getWindow(), true)) {
                        b.h.a.s.h.c_3 = 2;
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        b.h.a.s.h.a(activity.getWindow(), true);
                        b.h.a.s.h.c_3 = 3;
                    }
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                int statusBarType = b.h.a.s.h.c_3;
                // While c_3 is still 0 nothing is reset, so a non-light fragment changes nothing
                // until some light fragment has resumed once.
                if (statusBarType != 0) {
                    if (statusBarType == 1) {
                        b.h.a.s.h.c(activity.getWindow(), false);
                    } else if (statusBarType == 2) {
                        b.h.a.s.h.b(activity.getWindow(), false);
                    } else if (statusBarType == 3) {
                        b.h.a.s.h.a(activity.getWindow(), false);
                    }
                }
            }
        }
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public final boolean getFullScreen() {
        return fullScreen;
    }

    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Subclasses return true to get the light mode.
     */
    public boolean isLightStatusBar() {
        return false;
    }

    public m buildNavOptions() {
        m navOptions = new m(false, R.id.homeFragment, false, R.anim.fragment_enter_anim, R.anim.fragment_exit_anim,
                R.anim.fragment_pop_enter_anim, R.anim.fragment_pop_exit_anim);

        return navOptions;
    }

    public HashMap viewCache;

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
            return;
        }
    }

    @Override
    public void onDestroyView() {
        // viewCache may be null, in which case clearing does nothing.
        super.onDestroyView();
        clearViewCache();
    }
}
