/*
 * When the radio selection changes, sets the manager fragment's checkedType to 0 if rb_me is
 * checked and to 1 for any other id, then reruns the search.
 */
package app.stock.handlers;

import android.widget.RadioGroup;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

public final class ManagerRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final EnterManagerFragment fragment;

    public ManagerRadioListener(EnterManagerFragment enterManagerFragment) {
        this.fragment = enterManagerFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any id other than rb_me, including the -1 a group reports when cleared, maps to 1.
        this.fragment.checkedType = i == R.id.rb_me ? 0 : 1;
        this.fragment.search();
    }
}
