/*
 * Reports an error message from the repay screen as a short toast and dismisses the loading dialog
 * so the screen can be used again.
 */
package app.client.ui;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final RepayPaymentFragment fragment;
    public ToastErrorCallback(RepayPaymentFragment repayPaymentFragment) {
        super(1);
        this.fragment = repayPaymentFragment;
    }

    @Override
    public Unit invoke(String error) {
        if (error != null) {
            Toast.makeText(this.fragment.getContext(), error, Toast.LENGTH_SHORT).show();
            this.fragment.getLoadingDialog().dismiss();
            return Unit.INSTANCE;
        }
        // A null message is rejected with a NullPointerException naming the error parameter,
        // before any toast or dismissal.
        Intrinsics.throwJavaNpe("error");
        throw null;
    }
}
