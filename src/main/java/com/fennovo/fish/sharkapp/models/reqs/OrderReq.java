/*
 * Order request linking company, customer, employee and store ids to an order type, a price level,
 * a remark and a list of OrderItem lines. No list is created here, so getOmsOrderItemList returns
 * null until setOmsOrderItemList runs. The getter hands back the list itself, so edits through it
 * change the request.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import java.util.ArrayList;

public final class OrderReq {
    public Long companyId;
    public Long customerId;
    public Long employeeId;
    public Long omsOrderId;
    public ArrayList<OrderItem> omsOrderItemList;

    public final ArrayList<OrderItem> getOmsOrderItemList() {
        return omsOrderItemList;
    }

    public final void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * Declared after its setter; position in the class has no effect on Java.
     */
    public Integer orderType;

    public Integer priceLevel;
    public Long storeId;
    /**
     * No setter; written directly as a field.
     */
    public String remark;

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setOmsOrderItemList(ArrayList<OrderItem> omsOrderItemList) {
        this.omsOrderItemList = omsOrderItemList;
    }

    public final void setPriceLevel(Integer priceLevel) {
        this.priceLevel = priceLevel;
    }

    public final void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setOmsOrderId(Long omsOrderId) {
        this.omsOrderId = omsOrderId;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
