package app.attendance.leave;

import android.widget.LinearLayout;

import app.ids.ViewIds;

import java.util.ArrayList;

public final class PunchListObserver<T> implements e0.q.t {
    public final PunchFragment fragment;

    @Override
    public void a(Object o1) {
        // Each new list goes to refreshPunchList first. The punch button is then rebound, and
        // finally the adapter items are replaced.
        ArrayList list = (ArrayList) o1;
        PunchFragment punchFragment = fragment;
        PunchFragment.refreshPunchList(punchFragment, list);
        ((LinearLayout) fragment.findCachedViewById(ViewIds.btn_punch)).setOnClickListener(new PunchButtonClickListener(this));
        fragment.getPunchAdapter().setItems(list);
    }

    public PunchListObserver(PunchFragment fragment) {
        this.fragment = fragment;
    }
}
