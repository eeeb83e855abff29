/*
 * Handles clicks inside a goods check row, given the clicked view id, the row position and the
 * row's ProductGoodsResp. The check button opens the fragment's check dialog for that item with
 * the stored view, and the image opens a picture dialog for the SKU image. Any other id does
 * nothing, and the position is read but not used.
 */
package app.stock.handlers;

import android.view.View;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import app.dialogs.PictureDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsCheckItemAction extends Lambda implements Function3 {

    public final GoodsCheckFragment fragment;
    public final View view;

    public GoodsCheckItemAction(GoodsCheckFragment fragment, View view) {
        super(3);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public Object invoke(Object clickedId, Object position, Object data) {
        int viewId = ((Number) clickedId).intValue();
        ((Number) position).intValue();
        ProductGoodsResp d = (ProductGoodsResp) data;
        if (d != null) {
            // A null image URL skips the dialog without any message; otherwise the picture dialog
            // is added to the child fragment manager under the tag "image".
            if (viewId != R.id.btn_check) {
                if (viewId == R.id.iv_image) {
                    String skuImg = d.getSkuImg();
                    if (skuImg != null) {
                        PictureDialogFragment.Companion companion = PictureDialogFragment.Companion;
                        PictureDialogFragment dialog = PictureDialogFragment.Companion.newInstance(skuImg, false);
                        dialog.show(this.fragment.getChildFragmentManager(), "image");
                    }
                }
            } else {
                GoodsCheckFragment.showDialog(this.fragment, this.view, d);
            }

            return Unit.INSTANCE;
        } else {
            Intrinsics.throwJavaNpe("d");
            throw null;
        }
    }
}
