package app.client.ui;

import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Lambda;

/**
 * Closes the repayment fragment's parent when the callback gets true.
 */
public final class DismissCallback extends Lambda implements Function1 {
    public final PrinterSelectionHandler holder;
    public DismissCallback(PrinterSelectionHandler printerSelectionHandler) {
        super(1);
        this.holder = printerSelectionHandler;
    }

    @Override
    public Object invoke(Object obj) {
        // False leaves the parent open.
        if (((Boolean) obj).booleanValue()) {
            RepayPaymentFragment.parentOf(this.holder.fragment).close();
        }
        return Unit.INSTANCE;
    }
}
