/*
 * Holds one order line: product identity, SKU, price, quantity, spec data and category. It is
 * Serializable and appears in the item lists of OrderResultResp and BillingOrderResp. totalAmount
 * is stored as received rather than computed from productPrice and productQuantity, and priceLevel
 * and productQuantity start at 1 in a newly constructed item.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

/**
 * 订单条目
 */
public final class OmsOrderItem implements Serializable {

    /**
     * ID
     */
    public Integer id;

    /**
     * 订单ID
     */
    public Integer orderId;

    /**
     * 订单编号
     */
    public String orderSn;

    /**
     * 货品ID
     */
    public Integer productId;

    /**
     * 货品SKU ID
     */
    public Long productSkuId;

    /**
     * 货品SKU编码
     */
    public Integer productSkuCode;

    /**
     * 货品品牌
     */
    public String productBrand;

    /**
     * 货品编号
     */
    public String productSn;

    /**
     * 货品价格
     */
    public long productPrice;

    /**
     * 总金额
     */
    public long totalAmount;

    /**
     * Starts at 1, the same default that OmsOrder and BillingOrderResp use for their priceLevel.
     */
    public int priceLevel = 1;

    /**
     * 货品数量
     */
    public int productQuantity = 1;

    /**
     * 货品图片
     */
    public String productPic;

    /**
     * 货品规格
     */
    public String productSpec;

    /**
     * 货品规格详情
     */
    public ProductSpecDetail productSpecDetail;

    /**
     * 是否自定义价格
     */
    public boolean customizePriceFlag;

    /**
     * 货品分类ID
     */
    public Integer productCategoryId;

    public String productCategoryName;

    /**
     * Three free string properties with no getters; they are read from the public fields.
     */
    public String sp1;
    public String sp2;
    public String sp3;

    public String productName;


    /**
     * Defaults to false for a new item.
     */
    public final boolean isCustomizePriceFlag() {
        return customizePriceFlag;
    }

    /**
     * productPrice 5000 and quantity 2 give 10000 here only if that total was supplied; this
     * getter does no arithmetic.
     */
    public final long getTotalAmount() {
        return totalAmount;
    }

    public final String getProductCategoryName() {
        return productCategoryName;
    }

    public final int getPriceLevel() {
        return priceLevel;
    }

    public final long getProductPrice() {
        return productPrice;
    }

    public final String getProductPic() {
        return productPic;
    }

    public final Long getProductSkuId() {
        return productSkuId;
    }

    public final String getProductSpec() {
        return productSpec;
    }

    public final String getProductSn() {
        return productSn;
    }

    public final ProductSpecDetail getProductSpecDetail() {
        return productSpecDetail;
    }

    public final int getProductQuantity() {
        return productQuantity;
    }
}
