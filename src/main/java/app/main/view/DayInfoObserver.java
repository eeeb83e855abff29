/*
 * Fills the main screen's daily summary fields from each DayInfoResp it observes. Performance,
 * per-customer transaction and debt are stored as whole numbers and divided by 100 for display,
 * dropping the remainder. A missing value shows "0", and the order count is shown as is.
 */
package app.main.view;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;

import com.fennovo.fish.sharkapp.models.resps.DayInfoResp;
import com.fennovo.fish.sharkapp.views.main.MainFragment;

public final class DayInfoObserver<T> implements Observer<DayInfoResp> {
    public final MainFragment fragment;

    public DayInfoObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(DayInfoResp dayInfoResp) {
        String achieveText;
        String univalentText;
        String debtText;
        TextView achieveView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_achieve);
        // For example, a performance of 12345 shows as "123", and 99 shows as "0".
        Long performance = dayInfoResp.getPerformance();
        if (performance == null) {
            achieveText = "0";
        } else {
            achieveText = String.valueOf(performance.longValue() / ((long) 100));
        }
        achieveView.setText(achieveText);
        TextView orderView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_order);
        // dayInfoResp must not be null, because its getters are called directly.
        orderView.setText(String.valueOf(dayInfoResp.getOrderNum()));
        TextView univalentView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_univalent);
        Long perCustomerTransaction = dayInfoResp.getPerCustomerTransaction();
        if (perCustomerTransaction == null) {
            univalentText = "0";
        } else {
            univalentText = String.valueOf(perCustomerTransaction.longValue() / ((long) 100));
        }
        univalentView.setText(univalentText);
        TextView debtView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_debt);
        Long customerDebt = dayInfoResp.getCustomerDebt();
        // Dividing by -100 cuts toward zero. For example, a debt of 5050 shows "-50", -2000 shows
        // "20", and 50 shows "0".
        if (customerDebt == null) {
            debtText = "0";
        } else {
            // The debt is shown with its sign flipped
            debtText = String.valueOf(customerDebt.longValue() / ((long) -100));
        }
        debtView.setText(debtText);
    }
}
