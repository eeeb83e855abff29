/*
 * One SKU of a product: its ids, price, stock, image, and its colour, size and category text.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

/**
 * The class is Serializable, and every field type here is serializable too, so an instance can be
 * written out whole.
 */
public final class ProductSpec implements Serializable {
    public Long id;
    /**
     * price and quantity are primitive long, so they read 0 when unset, unlike the boxed fields
     * around them.
     */
    public long price;
    public long quantity;
    public Integer s2;
    public Integer s3;
    public String skuImg;


    public String categoryName;
    public String color;
    public String productSn;
    public String size;
    public Integer CategoryId;
    public Integer state;
    public Integer saleable;

    public final Long getId() {
        return this.id;
    }

    public final long getPrice() {
        return this.price;
    }

    public final long getQuantity() {
        return this.quantity;
    }

    public final Integer getS2() {
        return this.s2;
    }

    public final Integer getS3() {
        return this.s3;
    }

    public final String getSkuImg() {
        return this.skuImg;
    }



}
