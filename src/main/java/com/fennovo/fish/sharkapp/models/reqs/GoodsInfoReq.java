/*
 * Product request holding category, brand, company, employee, store, main image, product number,
 * remark and a list of StorageItem entries. The list starts empty and its setter rejects null, so
 * it stays non-null unless the public field is written directly. mainImg has no setter.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GoodsInfoReq {
    public Integer categoryId;
    public String brandName;
    public String categoryName;
    public Long companyId;
    public Long employeeId;
    public String mainImg;
    public String productSn;
    public String remark;
    public Long storeId;
    public ArrayList<StorageItem> storageItemList;

    {
        // Starts empty so entries can be appended without a null check.
        storageItemList = new ArrayList<>();
    }

    public final void setStorageItemList(ArrayList<StorageItem> storageItemList) {
        // Rejects null instead of storing it; pass an empty list to clear the entries.
        if (storageItemList == null) {
            // reports the null parameter
            Intrinsics.throwJavaNpe("<set-?>");
            // Not reached once throwJavaNpe throws; it only closes the branch.
            throw null;
        }
        this.storageItemList = storageItemList;
    }

    public final void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public final void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }
}
