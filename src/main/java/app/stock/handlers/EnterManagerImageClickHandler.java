/*
 * A Kotlin three-argument function called for clicks in the enter manager list with a view id, a
 * position and a GoodsResp item. Only clicks on iv_image act: the item's productSpec string is
 * parsed with Gson into ProductSpecString, and its sku image is shown in a PictureDialogFragment
 * under the child fragment manager. Any exception from parsing or showing is caught and printed,
 * so a bad spec leaves the click with no visible effect.
 */
package app.stock.handlers;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.GoodsResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSpecString;
import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

import app.dialogs.PictureDialogFragment;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EnterManagerImageClickHandler extends Lambda implements Function3 {
    public final EnterManagerFragment enterManagerFragment;

    @Override
    public Object invoke(Object viewId, Object position, Object data) {
        // The id arrives boxed, and reading it as a Number covers the Integer it carries.
        int clickedId = ((Number)viewId).intValue();
        GoodsResp goods = (GoodsResp)data;
        // Clicks on any other view id skip straight to the Unit return.
        if (clickedId == R.id.iv_image) {
            // The product spec is stored as JSON holding the image to preview
            try {
                ProductSpecString spec = (ProductSpecString)(new Gson()).fromJson(goods.getProductSpec(), ProductSpecString.class);
                String image = spec.getSkuImg();
                // A spec with no sku image opens no dialog.
                if (image != null) {
                    PictureDialogFragment.Companion.newInstance(image, false).show(enterManagerFragment.getChildFragmentManager(), "image");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Unit.INSTANCE;
    }

    public EnterManagerImageClickHandler(EnterManagerFragment enterManagerFragment) {
        // An arity of 3 matches the three parameters of invoke.
        super(3);
        this.enterManagerFragment = enterManagerFragment;
    }
}
