/*
 * Forwards the Long it receives to RepayPaymentFragment.askPrint for the fragment it was built
 * with, unchanged and possibly null.
 */
package app.client.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OverdraftCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    public final RepayPaymentFragment owner;
    public OverdraftCallback(RepayPaymentFragment repayPaymentFragment) {
        super(1);
        this.owner = repayPaymentFragment;
    }

    @Override
    public Unit invoke(Long obj) {
        RepayPaymentFragment.askPrint(this.owner, obj);
        return Unit.INSTANCE;
    }
}
