package app.ui.util;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives onTabUnselected and onTabReselected empty bodies, so subclasses implement only
 * onTabSelected.
 */
public abstract class NullSafeTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
