/*
 * Maps the switch state to the manager fragment's sortByTime flag, 1 when checked and 0 when not,
 * and reruns the search straight away.
 */
package app.stock.handlers;

import android.widget.CompoundButton;

import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

public final class ManagerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EnterManagerFragment fragment;

    public ManagerSwitchListener(EnterManagerFragment enterManagerFragment) {
        this.fragment = enterManagerFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.sortByTime = isChecked ? 1 : 0;
        // search runs after the flag is assigned so it reads the new value.
        this.fragment.search();
    }
}
