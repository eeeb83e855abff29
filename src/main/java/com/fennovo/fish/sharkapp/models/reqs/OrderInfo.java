/*
 * Cart line for one product SKU. It holds the product number, image, size, color, unit, custom and
 * shown prices, a custom-price flag, quantity and level type. The instance initializer starts
 * quantity and levelType at 1. clone makes a field-by-field copy, so the copy shares the same
 * String and Long objects, and changing a primitive on the copy leaves the original alone.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class OrderInfo implements Cloneable {
    public Long productSkuId;
    public String productSn;
    public String mainImg;
    public String size;
    public long unitPrice;
    public long customPrice;
    public String color;
    public long showPrice;
    /**
     * False by default; which of the three prices a caller uses is decided outside this class.
     */
    public boolean customFlag;
    public int quantity;
    public int levelType;

    {
        // A new line starts at one unit rather than zero.
        quantity = 1;
        // Starts at 1, the same level default CustomerInfo uses.
        levelType = 1;
    }

    public final String getColor() {
        return color;
    }

    public final void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public final void setCustomPrice(long customPrice) {
        this.customPrice = customPrice;
    }

    public final void setProductSkuId(Long productSkuId) {
        this.productSkuId = productSkuId;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setCustomFlag(boolean customFlag) {
        this.customFlag = customFlag;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setShowPrice(long showPrice) {
        this.showPrice = showPrice;
    }

    public final void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public final boolean getCustomFlag() {
        return customFlag;
    }

    public final long getCustomPrice() {
        return customPrice;
    }

    public final void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    public final void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    /**
     * Object.clone copies each field. The class implements Cloneable, so the exception cannot
     * occur here, but it stays declared and callers must still handle it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getMainImg() {
        return mainImg;
    }

    public final void setSize(String s) {
        this.size = s;
    }

    public final Long getProductSkuId() {
        return productSkuId;
    }

    public final String getProductSn() {
        return productSn;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final long getShowPrice() {
        return showPrice;
    }

    public final String getSize() {
        return size;
    }

    public final long getUnitPrice() {
        return unitPrice;
    }
}
