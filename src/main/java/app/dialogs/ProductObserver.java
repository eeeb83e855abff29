/*
 * Passes each product response it observes, together with the dialog it was built with, to
 * ShopCartDialog's static bindProduct, so that method does all the binding.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import com.fennovo.fish.sharkapp.models.resps.ProductResp;

public final class ProductObserver<T> implements Observer<ProductResp> {
    public final ShopCartDialog target;

    public ProductObserver(ShopCartDialog shopCartDialog) {
        this.target = shopCartDialog;
    }

    @Override
    public final void onChanged(ProductResp productResp) {
        ShopCartDialog shopCartDialog = this.target;
        ShopCartDialog.bindProduct(shopCartDialog, productResp);
    }
}
