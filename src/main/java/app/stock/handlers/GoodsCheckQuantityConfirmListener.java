/*
 * Positive-button handler for a quantity dialog on the goods check screen. It reads et_quantity
 * from the dialog's view and, if it has text, builds a CheckGoodsReq from the stored employee and
 * store ids, the tapped item's spec id and the typed quantity. The request is sent through the
 * stock view model's storageCheck, whose callback reloads the goods list with the originally
 * tapped view. An empty field does nothing.
 */
package app.stock.handlers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.CheckGoodsReq;
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import app.data.session.UserInfoStore;
import app.achieve.viewmodels.StockViewModel;

public final class GoodsCheckQuantityConfirmListener implements DialogInterface.OnClickListener {
    public final GoodsCheckFragment goodsCheckFragment;

    /**
     * The inflated dialog layout, searched for et_quantity.
     */
    public final View dialogView;

    /**
     * The list view that opened the dialog; its context goes with the request, and it is passed to
     * loadGoods afterwards.
     */
    public final View view;

    /**
     * The item being checked; its id becomes the request's product spec id.
     */
    public final ProductGoodsResp resp;

    public GoodsCheckQuantityConfirmListener(GoodsCheckFragment goodsCheckFragment, View dialogView, View view, ProductGoodsResp resp) {
        this.goodsCheckFragment = goodsCheckFragment;
        this.dialogView = dialogView;
        this.view = view;
        this.resp = resp;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText tv = (EditText) dialogView.findViewById(R.id.et_quantity);
        CharSequence text = tv.getText();
        // A null or zero-length text skips the whole request.
        boolean hasText = text != null && text.length() != 0;
        if (hasText) {

            tv.clearFocus();
            UserInfoStore userInfoStore = UserInfoStore.INSTANCE;
            Context context = goodsCheckFragment.requireContext();
            // The session's base info supplies both the employee id and the store id.
            BaseInfoResp baseInfo = userInfoStore.loadBaseInfo(context);
            StockViewModel stockViewModel = GoodsCheckFragment.accessStockViewModel(goodsCheckFragment);
            Context viewContext = view.getContext();
            CheckGoodsReq req = new CheckGoodsReq();
            req.setEmployeeId(Long.valueOf(baseInfo.getId()));
            req.setStoreId(Long.valueOf(baseInfo.getStoreId()));
            req.setProductSpecId(resp.getId());

            // parseInt throws NumberFormatException for text that is not a plain int, such as
            // "12a" or a number beyond int range, and nothing here catches it.
            req.setQuantity(Integer.valueOf(Integer.parseInt(tv.getText().toString())));

            // Updates the list item once the check has been sent
            final class CheckResultCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    GoodsCheckQuantityConfirmListener listener = GoodsCheckQuantityConfirmListener.this;
                    // The callback's argument is not read, so the list reloads whatever result
                    // storageCheck reports.
                    GoodsCheckFragment.accessLoadGoods(listener.goodsCheckFragment, listener.view);
                    return Unit.INSTANCE;
                }

                public CheckResultCallback() {
                    super(1);
                }
            }
            stockViewModel.storageCheck(viewContext, req, new CheckResultCallback());


        }

    }

}
