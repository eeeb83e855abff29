/*
 * Relays only selection events from a tab segment to a billing fragment's status LiveData;
 * reselecting, double-tapping or leaving a tab sets nothing.
 */
package app.main.common.core.views.sales.billing;

import com.fennovo.fish.sharkapp.views.main.billing.BillingFragment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

/** Writes the selected tab's index into the billing list's status, which reloads the list. */
public final class TabSelectListener implements QMUIBasicTabSegment.OnTabSelectedListener {
    public final BillingFragment fragment;

    public TabSelectListener(BillingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int index) {
        // The tab index becomes the status value as it is: the first tab sets 0.
        fragment.statusLiveData.setValue(index);
    }

    @Override
    public void onTabUnselected(int index) {
    }

    @Override
    public void onTabReselected(int index) {
    }

    @Override
    public void onDoubleTap(int index) {
    }
}
