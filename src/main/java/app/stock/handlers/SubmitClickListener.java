/*
 * On submit, builds an OrderReq from the goods-return fragment and, if one is returned, sends it
 * through the stock view model's returnOrder with the clicked view's context. The callback
 * navigates up from the fragment only when the view model reports true, so a failed return leaves
 * the user on the form. When buildOrderReq gives null, nothing is sent.
 */
package app.stock.handlers;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.fennovo.fish.sharkapp.models.reqs.OrderReq;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import app.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitClickListener implements View.OnClickListener {

    public final GoodsReturnFragment fragment;

    public SubmitClickListener(GoodsReturnFragment goodsReturnFragment) {
        this.fragment = goodsReturnFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderReq orderReq = GoodsReturnFragment.buildOrderReq(this.fragment);
        if (orderReq != null) {
            // Local callback class that captures the enclosing listener, which is how it reaches
            // the same fragment when the order request answers.
            final class ReturnOrderCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object success) {
                    if ((Boolean) success) {
                        NavHostFragment.findNavController(SubmitClickListener.this.fragment).navigateUp();
                    }
                    return Unit.INSTANCE;
                }

                public ReturnOrderCallback(View clickedView) {
                    super(1);
                }
            }
            // A new callback is made for each click and handed to returnOrder together with the
            // request it reports on.
            this.fragment.getStockViewModel().returnOrder(UiHelpers.contextOf(view, "it", "it.context"), orderReq, new ReturnOrderCallback(view));
        }
    }
}
