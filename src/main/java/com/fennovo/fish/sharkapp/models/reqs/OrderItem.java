/*
 * Order line holding the SKU id, quantity, price and whether the price was customized.
 * productQuantity starts at 1 so a line counts once unless setProductQuantity changes it.
 * productPrice defaults to 0 and customizePriceFlag to false.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class OrderItem {
    public Long productSkuId;
    public int productQuantity;
    public long productPrice;
    public boolean customizePriceFlag;

    {
        productQuantity = 1;
    }

    public final long getProductPrice() {
        return productPrice;
    }

    public final void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public final void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    public final void setProductSkuId(Long productSkuId) {
        this.productSkuId = productSkuId;
    }

    public final void setCustomizePriceFlag(boolean customizePriceFlag) {
        this.customizePriceFlag = customizePriceFlag;
    }

    public final int getProductQuantity() {
        return productQuantity;
    }

    public final Long getProductSkuId() {
        return productSkuId;
    }
}
