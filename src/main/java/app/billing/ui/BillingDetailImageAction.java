/*
 * Handles clicks inside a billing detail item row: when the clicked view is the product image and
 * the item has a picture, it opens a picture dialog over the detail fragment.
 */
package app.billing.ui;

import app.dialogs.PictureDialogFragment;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.OmsOrderItem;
import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

public final class BillingDetailImageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final BillingDetailFragment fragment;

    public BillingDetailImageAction(BillingDetailFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object num, Object num2, Object omsOrderItem) {
        int intValue = ((Number) num).intValue();
        ((Number) num2).intValue();
        OmsOrderItem omsOrderItem2 = (OmsOrderItem) omsOrderItem;
        if (intValue == R.id.iv_image) {
            String productPic = omsOrderItem2.getProductPic();
            // Items without a picture get no dialog. The dialog is added to the child fragment
            // manager under the tag "image".
            if (productPic != null) {
                PictureDialogFragment.Companion.newInstance(productPic, false)
                        .show(this.fragment.getChildFragmentManager(), "image");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
