package app.stock.handlers;

import android.content.Context;
import android.view.View;

import com.fennovo.fish.sharkapp.models.reqs.RejectsGoodsInfoReq;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

/**
 * Submit button of the defective-return screen. It sends the rejects request built from the form.
 */
public final class DefectiveReturnActionListener implements View.OnClickListener {
    public final DefectiveReturnFragment defectiveReturnFragment;

    @Override
    public final void onClick(View it) {
        RejectsGoodsInfoReq req;
        // A null request means nothing is sent and no callback is registered.
        req = DefectiveReturnFragment.buildRejectsReq(defectiveReturnFragment);
        if (req != null) {
            Context context = it.getContext();

            // Navigates up when the request reports true
            final class DefectiveReturnDialogCallback extends g0.t.c.i implements g0.t.b.l {

                @Override
                public Object invoke(Object o) {
                    if ((Boolean) o) {
                        d0.a.a.a.a.a(DefectiveReturnActionListener.this.defectiveReturnFragment).h();
                    }

                    return g0.n.a;
                }

                public DefectiveReturnDialogCallback(View view) {
                    super(1);
                }
            }

            // The callback gets the outcome, and only true navigates up from the screen.
            DefectiveReturnFragment.stockViewModelOf(defectiveReturnFragment).addRejectsStock(context, req, new DefectiveReturnDialogCallback(it));

        }

    }

    public DefectiveReturnActionListener(DefectiveReturnFragment defectiveReturnFragment) {
        this.defectiveReturnFragment = defectiveReturnFragment;
    }
}
