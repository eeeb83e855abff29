/*
 * Holds a company's price ratios for five kinds: big customer, old customer, pack, wholesale and
 * retail, along with who updated them and when.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

public final class StorePriceResp implements Serializable {
    /**
     * Defaults apply on construction: companyId is 0 and every ratio is 1.0f. So a new instance
     * reads 1.0 for each ratio until assigned, and any value multiplied by a ratio of 1.0 comes
     * back unchanged.
     */
    public Long companyId = 0L;
    public float bigCustomerPriceRatio = 1.0f;
    public float oldCustomerPriceRatio = 1.0f;
    public float packPriceRatio = 1.0f;
    public float wholesalePriceRatio = 1.0f;
    public float retailPriceRatio = 1.0f;
    public String createTime;
    public String updateTime;
    public Long updateUserId;

    public final float getBigCustomerPriceRatio() {
        return this.bigCustomerPriceRatio;
    }

    public final float getOldCustomerPriceRatio() {
        return this.oldCustomerPriceRatio;
    }

    public final float getPackPriceRatio() {
        return this.packPriceRatio;
    }

    public final float getRetailPriceRatio() {
        return this.retailPriceRatio;
    }

    public final float getWholesalePriceRatio() {
        return this.wholesalePriceRatio;
    }

}
