package app.stock.handlers;

import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

public final class EnterStockResultCallback extends g0.t.c.i implements g0.t.b.l {
    public final EnterStockFragment fragment;

    public EnterStockResultCallback(EnterStockFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object success) {
        boolean successed = (boolean) success;

        // The loading dialog is dismissed for both outcomes, so a failed entry does not leave it
        // showing.
        EnterStockFragment.getLoadingDialogOf(fragment).dismiss();

        // Only a successful entry asks about printing labels; the answer goes to
        // StockPrintPromptCallback.
        if (successed) {
            e0.x.w.a(fragment, "入库成功，是否打印商品标签？", null, "打印标签",
                    "不打印标签",
                    new StockPrintPromptCallback(this), 2);
        }

        return g0.n.a;
    }
}
