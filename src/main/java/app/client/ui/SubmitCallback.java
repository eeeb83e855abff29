/*
 * Resets the repay form when it receives true and does nothing on false. Only the fragment is
 * stored from the constructor's arguments.
 */
package app.client.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RepayPaymentFragment owner;
    public SubmitCallback(RepayPaymentFragment repayPaymentFragment, int i, String str) {
        super(1);
        this.owner = repayPaymentFragment;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            this.owner.resetForm();
        }
        return Unit.INSTANCE;
    }
}
