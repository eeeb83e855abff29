/*
 * Carries the brand, category, colour and size text of one product variant, with its product
 * number and the s2 and s3 values as given. Only brand, colour and size have getters.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class ProductSubSpec {
    public String brandName;

    public String categoryName;
    public Integer categoryId;

    public String color;

    public String productSn;

    public Integer s2;

    public Integer s3;

    public String size;

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getSize() {
        return this.size;
    }

}
