/*
 * Full stock detail for one product spec: purchase, sales, return and reject counts, the latest
 * entry amount, the last enter, leave and check times, and the purchase price. Every field is
 * boxed or a String and may be null. The class is Serializable, and so is every field type.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

public final class ProductSpecDetail implements Serializable {

    public Integer id;

    public String indexes;

    public String lastCheckTime;

    public Integer lastEnterNum;

    public String lastEnterTime;

    public String lastLeaveTime;

    public Integer productId;

    public String productSpec;

    public Long purchasePrice;

    public Integer purchaseQuantity;

    public Integer quantity;

    public Integer rejectsNum;

    public Integer returnNum;

    public Integer saleable;

    public Integer salesNum;

    public String skuImg;

    public Integer state;

    public Long companyId;

    public Long storeId;

    public String title;

    public String updateTime;

    public final Long getPurchasePrice() {
        return this.purchasePrice;
    }

}
