/*
 * Base fragment that keeps several child fragments in one container and flips between them by
 * hiding and showing instead of recreating them. showFragment must run first to record the
 * container and the starting index. switchTo then hides the current child and shows the target,
 * creating it through the subclass's createFragment the first time and caching it by index. The
 * map and currentIndex are the only record of which child is visible.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public abstract class FragmentSwitcher extends Fragment {
    public int currentIndex = -1;
    public int containerId;
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public final void showFragment(int containerId, Fragment fragment, int index) {
        this.containerId = containerId;
        this.currentIndex = index;
        // replace clears whatever the container held, and commit is scheduled, so the child
        // attaches after this returns.
        this.getChildFragmentManager().beginTransaction().replace(containerId, fragment).show(fragment).commit();
        this.fragments.put(index, fragment);
    }

    abstract public Fragment createFragment(int index);

    /**
     * Returns the cached child or a new one from createFragment; a new one is not stored here,
     * since switchTo stores it.
     */
    public final Fragment getFragment(int index) {
        Fragment fragment;
        if (this.fragments.get(index) == null) {
            fragment = this.createFragment(index);
        } else {
            Object cached = this.fragments.get(index);
            if (cached == null) {
                throw new NullPointerException();
            }
            fragment = (Fragment) cached;
        }

        return fragment;
    }

    public final void switchTo(int index) {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        // If showFragment was never called, currentIndex is still -1 and this asks
        // createFragment(-1).
        transaction.hide(this.getFragment(this.currentIndex));
        Fragment fragment = this.getFragment(index);
        this.fragments.put(index, fragment);
        if (!fragment.isAdded()) {
            transaction.add(this.containerId, fragment);
        }

        // commitAllowingStateLoss lets the switch proceed even after the host's state was saved.
        transaction.show(fragment).commitAllowingStateLoss();
        this.currentIndex = index;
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
        super.onDestroyView();
        clearViewCache();
    }

}
