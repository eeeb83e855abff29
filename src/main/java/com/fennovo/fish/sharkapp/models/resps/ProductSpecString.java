/*
 * Names a SKU by text: its category, colour and size, each paired with an id field, plus its
 * product number and image. The getters cover only the text fields, not the ids.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class ProductSpecString {
    public String categoryName;

    public String color;

    public Integer colorId;

    public String productSn;

    public String size;

    public Integer sizeId;

    public String skuImg;

    public Integer categoryId;

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getProductSn() {
        return this.productSn;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getSkuImg() {
        return this.skuImg;
    }
}
