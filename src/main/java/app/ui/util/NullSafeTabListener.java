package app.ui.util;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives a and c empty bodies, so subclasses implement only the rest of TabLayout.d.
 */
public abstract class NullSafeTabListener implements TabLayout.d {
    @Override
    public void a(TabLayout.g tab) {
    }

    @Override
    public void c(TabLayout.g tab) {
    }

}
