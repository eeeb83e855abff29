/*
 * A plain public-field record of a product's ids, number, category and main image, with no logic.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class ProductInfo {

    public Long companyId;

    public String  mainImg;

    public Integer categoryId;
    public String categoryName;

    public String productSn;

    public Long storeId;

    public Integer id;
}
