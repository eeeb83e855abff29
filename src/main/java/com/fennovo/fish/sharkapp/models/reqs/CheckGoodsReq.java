/*
 * Stock entry for one product spec, holding the spec id, a quantity, and the employee and store.
 * All four are boxed and stay null until their setter runs.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class CheckGoodsReq {
    public Integer productSpecId;
    public Long employeeId;
    public Integer quantity;
    public Long storeId;

    public final void setProductSpecId(Integer productSpecId) {
        this.productSpecId = productSpecId;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
