/*
 * Handles the outcome of a stock entry. It always dismisses the loading dialog, and on success it
 * asks through Extensions.confirm whether to print labels, passing the answer to
 * StockPrintPromptCallback.
 */
package app.stock.handlers;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

public final class EnterStockResultCallback extends Lambda implements Function1 {
    public final EnterStockFragment fragment;

    public EnterStockResultCallback(EnterStockFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object success) {
        boolean successed = (boolean) success;

        // Dismissed for both outcomes, so a failure does not leave the dialog on screen.
        fragment.getLoadingDialog().dismiss();

        // A failure does nothing further and leaves the entry screen open.
        if (successed) {
            Extensions.confirm(fragment, "入库成功，是否打印商品标签？", null, "打印标签",
                    "不打印标签",
                    new StockPrintPromptCallback(this));
        }

        return Unit.INSTANCE;
    }
}
