/*
 * Toggles the repay screen's round-down option on each tap. It flips the fragment's
 * zeroPriceEnabled flag, then updates the button label and the visibility of the round-down
 * section to match.
 */
package app.client.ui;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class ZeroPriceToggleListener implements View.OnClickListener {
    public final RepayPaymentFragment fragment;
    public ZeroPriceToggleListener(RepayPaymentFragment repayPaymentFragment) {
        this.fragment = repayPaymentFragment;
    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped first because the label and the visibility below are both read from
        // its new value.
        this.fragment.zeroPriceEnabled = !this.fragment.zeroPriceEnabled;
        Button button = (Button) this.fragment._$_findCachedViewById(ViewIds.btn_zero);
        Intrinsics.checkNotNullExpressionValue(button, "btn_zero");
        // When the option is on, the button offers to cancel the rounding; otherwise it offers to
        // apply it.
        button.setText(this.fragment.zeroPriceEnabled ? "取消抹零" : "抹零");
        ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment._$_findCachedViewById(ViewIds.cl_order_zero_price);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "cl_order_zero_price");
        // The section takes no space while the option is off.
        constraintLayout.setVisibility(this.fragment.zeroPriceEnabled ? View.VISIBLE : View.GONE);
    }
}
