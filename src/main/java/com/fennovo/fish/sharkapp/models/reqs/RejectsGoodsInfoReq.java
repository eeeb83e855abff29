/*
 * Holds one returned-goods line for a store: who returns it (company, store, employee), which
 * product, and its color, size and quantity. Every field is public and has a matching setter that
 * only assigns it. There are no getters, checks or defaults, so any boxed field stays null until
 * it is set.
 */
package com.fennovo.fish.sharkapp.models.reqs;

/**
 * 退货单信息
 */
public final class RejectsGoodsInfoReq {

    /**
     * 颜色ID
     */
    public Integer colorId;

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 颜色名称
     */
    public String colorName;

    /**
     * 货品数量
     */
    public Integer productNum;

    /**
     * 员工ID
     */
    public Long employeeId;

    /**
     * 尺寸名称
     */
    public String sizeName;

    /**
     * 尺寸ID
     */
    public Integer sizeId;

    /**
     * 货品ID
     */
    public Long productId;

    /**
     * 门店ID
     */
    public Long storeId;

    public final void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Stores the quantity exactly as given; nothing here rejects a null, zero or negative count.
     */
    public final void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public final void setSizeId(Integer sizeId) {
        this.sizeId = sizeId;
    }

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
