package app.stock.handlers;

import android.widget.Toast;

public final class StockPrintPromptCallback extends g0.t.c.i implements g0.t.b.l {
    public final EnterStockResultCallback parent;

    public StockPrintPromptCallback(EnterStockResultCallback parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object confirm) {
        // The toast appears only for a true answer; the step below runs for either answer.
        if ((boolean) confirm) {
            Toast.makeText(parent.fragment.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
        }

        d0.a.a.a.a.a(parent.fragment).h();

        return g0.n.a;
    }
}
