/*
 * Receives the answer to the print-label prompt. A true answer shows a short toast, and both
 * answers then navigate up from the entry fragment.
 */
package app.stock.handlers;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.Toast;

public final class StockPrintPromptCallback extends Lambda implements Function1 {
    public final EnterStockResultCallback parent;

    public StockPrintPromptCallback(EnterStockResultCallback parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object confirm) {
        // The answer arrives boxed. Only true shows the toast.
        if ((boolean) confirm) {
            Toast.makeText(parent.fragment.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
        }

        // Runs for both answers, so the entry screen is left either way.
        NavHostFragment.findNavController(parent.fragment).navigateUp();

        return Unit.INSTANCE;
    }
}
