/*
 * Routes clicks on a LeaveFragment's two buttons to its static handlers: kind 0 goes to
 * onCancelClick and kind 1 to onSubmitClick, each given the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import app.attendance.leave.LeaveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OrderButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LeaveFragment fragment = (LeaveFragment)this.target;
                // A null view throws here, before the handler runs.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                LeaveFragment.onCancelClick(fragment, view);
                return;
            case 1:
                fragment = (LeaveFragment)this.target;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                LeaveFragment.onSubmitClick(fragment, view);
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
