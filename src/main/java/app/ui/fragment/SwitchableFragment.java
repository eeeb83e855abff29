/*
 * Provides the same hide-and-show child switching as FragmentSwitcher, built on StatusBarFragment
 * so the container also applies its status-bar mode on resume. Children are created lazily by
 * createFragment and cached by index. showFragment must run before switchTo so that the container
 * id and current index are set.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public abstract class SwitchableFragment extends StatusBarFragment {
    public int currentIndex = -1;
    public int containerId;
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public final void showFragment(int containerId, Fragment fragment, int index) {
        this.containerId = containerId;
        this.currentIndex = index;
        this.getChildFragmentManager().beginTransaction().replace(containerId, fragment).show(fragment).commit();
        this.fragments.put(index, fragment);
    }

    abstract public Fragment createFragment(int index);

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
        // Hiding the current child first leaves only one child visible once the transaction
        // commits.
        transaction.hide(this.getFragment(this.currentIndex));
        Fragment fragment = this.getFragment(index);
        this.fragments.put(index, fragment);
        // A cached child is already attached and only needs show; a new one is added to the
        // recorded container.
        if (!fragment.isAdded()) {
            transaction.add(this.containerId, fragment);
        }

        transaction.show(fragment).commitAllowingStateLoss();
        // Updating currentIndex here makes the next switch hide this child.
        this.currentIndex = index;
    }

    public HashMap viewCache4;

    /**
     * StatusBarFragment.onDestroyView also calls clearViewCache, and that call dispatches here, so
     * destroying the view clears viewCache4 rather than the inherited viewCache.
     */
    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache4;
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
