package app.ui.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

import com.fennovo.fish.sharkapp.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

/**
 * Each resume applies the status bar mode chosen by isLightStatusBar(): light or dark.
 */
public class StatusBarFragment extends Fragment {
    public View contentView;
    public boolean initialized;

    @Override
    public void onResume() {
        super.onResume();
        if (isLightStatusBar()) {
            Activity activity = getActivity();
            // QMUI tries each routine once, remembers the one that works, and skips the ZTK C2016.
            if (activity != null) {
                QMUIStatusBarHelper.setStatusBarLightMode(activity);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                // While no routine is known yet nothing is reset, so a non-light fragment changes
                // nothing until some light fragment has resumed once.
                QMUIStatusBarHelper.setStatusBarDarkMode(activity);
            }
        }
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public final boolean getInitialized() {
        return initialized;
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Subclasses return true to get the light mode.
     */
    public boolean isLightStatusBar() {
        return false;
    }

    public NavOptions buildNavOptions() {
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.homeFragment, false)
                .setEnterAnim(R.anim.fragment_enter_anim).setExitAnim(R.anim.fragment_exit_anim)
                .setPopEnterAnim(R.anim.fragment_pop_enter_anim).setPopExitAnim(R.anim.fragment_pop_exit_anim).build();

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
