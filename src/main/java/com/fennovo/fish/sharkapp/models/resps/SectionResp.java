/*
 * Holds a product's header data (name, number, images, intro, brand, category, state and times)
 * and gives each instance identity by product number alone. equals, hashCode and toString read
 * only productSn. So two instances with the same number but different ids or prices count as one
 * product in sets and maps.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

public final class SectionResp implements Serializable {
    public Long categoryId;

    public Long companyId;

    public String createTime;

    public String detailsImg;

    public long id;

    public String intro;

    public String mainImg;

    public String productSn;

    public String productName;

    public String slideImg;

    public Long storeId;

    public Integer state;

    public String updateTime;

    public String brandName;

    public String categoryName;
    /** The product's price in cents and its stock, shown while no SKU matches the picked colour and size. */
    public Long showPrice;
    public Integer quantity;

    public final long getId() {
        return this.id;
    }

    public final String getProductSn() {
        return this.productSn;
    }

    public final String getSlideImg() {
        return this.slideImg;
    }


    /**
     * Starts true on every new instance and stays true unless something assigns it.
     */
    public boolean saleable = true;

    @Override
    public boolean equals(Object o) {
        boolean result;
        // The other object's productSn must be non-null and equal to this one's. A null number on
        // either side makes the result false.
        if (o instanceof SectionResp) {
            String productSn = ((SectionResp)o).productSn;
            if (productSn != null) {
                result = productSn.equals(this.productSn);
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        String productSn = this.productSn;
        return productSn != null ? productSn.hashCode() : 0;
    }

    @Override
    public String toString() {
        String productSn = this.productSn;
        // A null number prints as a fixed placeholder text rather than "null".
        return productSn != null ? productSn : "款号为空";
    }


}
