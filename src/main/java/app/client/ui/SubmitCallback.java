package app.client.ui;

import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Lambda;

/**
 * Resets the repayment form after a submit that reports success.
 */
public final class SubmitCallback extends Lambda implements Function1 {
    public final RepayPaymentFragment owner;
    public SubmitCallback(RepayPaymentFragment repayPaymentFragment, int i, String str) {
        super(1);
        this.owner = repayPaymentFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // On false the form keeps what the user entered.
        if (((Boolean) obj).booleanValue()) {
            RepayPaymentFragment.resetFormFor(this.owner);
        }
        return Unit.INSTANCE;
    }
}
