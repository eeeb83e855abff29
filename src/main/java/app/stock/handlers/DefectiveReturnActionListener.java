/*
 * Handles the submit click on the defective-return form. It asks the fragment to build a
 * RejectsGoodsInfoReq and, when one comes back, sends it through the stock view model's
 * addRejectsStock together with a Kotlin callback. The callback gets a Boolean and pops the
 * navigation stack only when it is true, so the user stays on the form otherwise. A null request
 * ends the click without any call.
 */
package app.stock.handlers;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import com.fennovo.fish.sharkapp.models.reqs.RejectsGoodsInfoReq;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

public final class DefectiveReturnActionListener implements View.OnClickListener {
    public final DefectiveReturnFragment defectiveReturnFragment;

    @Override
    public final void onClick(View it) {
        RejectsGoodsInfoReq req;
        req = defectiveReturnFragment.buildRejectsGoodsInfoReq();
        // A null request means the fragment produced nothing to send, so neither the view model
        // nor the callback is touched.
        if (req != null) {
            Context context = it.getContext();

            // Navigates up when the request reports true
            final class DefectiveReturnDialogCallback extends Lambda implements Function1 {

                @Override
                public Object invoke(Object o) {
                    if ((Boolean) o) {
                        NavHostFragment.findNavController(DefectiveReturnActionListener.this.defectiveReturnFragment).navigateUp();
                    }

                    // Unit is the Kotlin result for a function with nothing to return.
                    return Unit.INSTANCE;
                }

                public DefectiveReturnDialogCallback(View view) {
                    super(1);
                }
            }

            // The clicked view's context goes with the request, and the callback is what turns the
            // view model's Boolean outcome into navigation.
            defectiveReturnFragment.getStockViewModel().addRejectsStock(context, req, new DefectiveReturnDialogCallback(it));

        }

    }

    public DefectiveReturnActionListener(DefectiveReturnFragment defectiveReturnFragment) {
        this.defectiveReturnFragment = defectiveReturnFragment;
    }
}
