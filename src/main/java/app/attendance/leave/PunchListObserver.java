/*
 * Reacts to each new punch list in three steps: it updates the fragment's punch state from the
 * list, installs a fresh click handler on the punch button, then hands the list to the punch
 * adapter.
 */
package app.attendance.leave;

import android.widget.LinearLayout;

import app.ids.ViewIds;

import java.util.ArrayList;

public final class PunchListObserver implements androidx.lifecycle.Observer<Object> {
    public final PunchFragment fragment;

    @Override
    public void onChanged(Object o1) {
        ArrayList list = (ArrayList) o1;
        // Each emission replaces the button's previous click listener, so the button holds one
        // handler at a time.
        PunchFragment punchFragment = fragment;
        punchFragment.updatePunchState(list);
        ((LinearLayout) fragment.findCachedViewById(ViewIds.btn_punch)).setOnClickListener(new PunchButtonClickListener(this));
        fragment.getPunchAdapter().setItems(list);
    }

    public PunchListObserver(PunchFragment fragment) {
        this.fragment = fragment;
    }
}
