package app.client.ui;

import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Lambda;

/**
 * Passes the Long it receives, which may be null, to askPrintFor on the repayment fragment.
 */
public final class OverdraftCallback extends Lambda implements Function1 {
    public final RepayPaymentFragment owner;
    public OverdraftCallback(RepayPaymentFragment repayPaymentFragment) {
        super(1);
        this.owner = repayPaymentFragment;
    }

    @Override
    public Object invoke(Object obj) {
        RepayPaymentFragment.askPrintFor(this.owner, (Long) obj);
        return Unit.INSTANCE;
    }
}
