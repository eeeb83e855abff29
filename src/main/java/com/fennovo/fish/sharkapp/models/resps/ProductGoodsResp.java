/*
 * Holds one stock record for a product SKU in a store: some fields are filled from a response and
 * two are managed by the app itself. Most fields are public and boxed, so any of them can be null.
 * The getters return the fields as stored, with no checks or defaults.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class ProductGoodsResp {
    public Integer categoryId;

    public String categoryName;

    public Integer companyId;

    public Integer id;

    public String indexes;

    public String lastCheckTime;

    public String lastEnterTime;

    public String lastLeaveTime;

    public String mainImg;

    public Integer productId;

    public String productSn;

    public String productSpec;

    public Long purchasePrice;

    public Integer quantity;

    public String skuImg;

    public Integer state;

    public Integer storeId;

    public String storeName;

    public String title;

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLastCheckTime() {
        return this.lastCheckTime;
    }

    public final String getLastEnterTime() {
        return this.lastEnterTime;
    }

    public final String getProductSn() {
        return this.productSn;
    }

    public final String getProductSpec() {
        return this.productSpec;
    }

    public final Long getPurchasePrice() {
        return this.purchasePrice;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final String getSkuImg() {
        return this.skuImg;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    public  Integer purchaseQuantity;

    /**
     * This field is transient, so Java serialization and Gson's default settings both leave it
     * out. Its value comes only from setCanCheck on this object.
     */
    public  transient boolean canCheck;

    public final void setCanCheck(boolean canCheck) {
        this.canCheck = canCheck;
    }

    public final boolean getCanCheck() {
        return canCheck;
    }

    /**
     * These three are primitive int, so they read 0 rather than null when no value was set, unlike
     * lastEnterNum.
     */
    public  int rejectsNum;
    public  int salesNum;
    public  int returnNum;
    public  Integer lastEnterNum;


    /**
     * Starts at 1 on every new instance, so any reader that never assigns it sees 1.
     */
    public  int saleable=1;

}
