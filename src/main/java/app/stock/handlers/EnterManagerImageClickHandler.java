package app.stock.handlers;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.GoodsResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSpecString;
import com.fennovo.fish.sharkapp.views.main.stock.EnterManagerFragment;

import app.dialogs.PictureDialogFragment;

/**
 * Item-click handler for the enter-manager list. Only the image view opens a picture preview;
 * other ids do nothing.
 */
public final class EnterManagerImageClickHandler extends g0.t.c.i implements g0.t.b.q {
    public final EnterManagerFragment enterManagerFragment;

    @Override
    public Object invoke(Object viewId, Object position, Object data) {
        int clickedId = ((Number)viewId).intValue();
        GoodsResp goods = (GoodsResp)data;
        if (clickedId == R.id.iv_image) {
            // The product spec is stored as JSON holding the image to preview
            try {
                // Any parse failure is printed and swallowed, so a bad spec shows no preview.
                ProductSpecString spec = (ProductSpecString)(new b.f.c.k()).a(goods.getProductSpec(), ProductSpecString.class);
                String image = spec.getImageUrl();
                // A spec without an image URL opens nothing.
                if (image != null) {
                    PictureDialogFragment.Companion.newInstance(PictureDialogFragment.COMPANION, image, false, 2).show(enterManagerFragment.getChildFragmentManager(), "image");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return g0.n.a;
    }

    public EnterManagerImageClickHandler(EnterManagerFragment enterManagerFragment) {
        super(3);
        this.enterManagerFragment = enterManagerFragment;
    }
}
