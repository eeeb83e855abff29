/*
 * Opens the picture dialog for a search result's SKU image whenever a row click is reported,
 * whatever view id or position comes with it. A null item throws a NullPointerException and a null
 * image URL shows nothing. The dialog goes to the fragment's child fragment manager under the tag
 * "image".
 */
package app.stock.handlers;

import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsSearchFragment;

import app.dialogs.PictureDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsSearchImageAction extends Lambda implements Function3 {

    public final GoodsSearchFragment fragment;

    public GoodsSearchImageAction(GoodsSearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object viewId, Object position, Object data) {
        ((Number) viewId).intValue();
        ((Number) position).intValue();
        ProductGoodsResp d = (ProductGoodsResp) data;
        if (d != null) {
            String skuImg = d.getSkuImg();
            if (skuImg != null) {
                PictureDialogFragment.Companion.newInstance(skuImg, false).show(fragment.getChildFragmentManager(), "image");
            }

            return Unit.INSTANCE;
        } else {
            Intrinsics.throwJavaNpe("d");
            throw null;
        }
    }

}
