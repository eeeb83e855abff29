/*
 * When it receives true, asks the selection handler's fragment's parent to navigate home; false
 * leaves the screen as it is. The Boolean is unboxed, so it must not be null.
 */
package app.client.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PrinterSelectionHandler holder;
    public DismissCallback(PrinterSelectionHandler printerSelectionHandler) {
        super(1);
        this.holder = printerSelectionHandler;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            this.holder.getFragment().getParent().navigateHome();
        }
        return Unit.INSTANCE;
    }
}
