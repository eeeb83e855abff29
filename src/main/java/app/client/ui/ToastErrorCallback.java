package app.client.ui;

import android.widget.Toast;

import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Intrinsics;
import g0.t.c.Lambda;

/**
 * Shows an error message and ends the loading state.
 */
public final class ToastErrorCallback extends Lambda implements Function1 {
    public final RepayPaymentFragment fragment;
    public ToastErrorCallback(RepayPaymentFragment repayPaymentFragment) {
        super(1);
        this.fragment = repayPaymentFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            // Short toast. Dismissing the loading dialog afterwards returns control to the user.
            Toast.makeText(this.fragment.getContext(), str, 0).show();
            RepayPaymentFragment.loadingDialogOf(this.fragment).dismiss();
            return Unit.INSTANCE;
        }
        // A null error message ends in a throw.
        Intrinsics.a("error");
        throw null;
    }
}
