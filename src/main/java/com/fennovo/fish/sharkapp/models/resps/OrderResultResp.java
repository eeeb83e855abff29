/*
 * Bundles an order result: the customer, the order header and its line items. It is Serializable.
 * Each getter returns the held object or list itself, so changes made through it show in this
 * result.
 */
package com.fennovo.fish.sharkapp.models.resps;

import com.fennovo.fish.sharkapp.models.reqs.CustomerInfo;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderResultResp implements Serializable {

    /**
     * 客户
     */
    public CustomerInfo customerInfo;

    /**
     * 订单
     */
    public OmsOrder omsOrder;

    /**
     * 订单条目列表
     */
    public ArrayList<OmsOrderItem> omsOrderItemList;

    public final CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public final OmsOrder getOmsOrder() {
        return omsOrder;
    }

    public final ArrayList<OmsOrderItem> getOmsOrderItemList() {
        return omsOrderItemList;
    }
}
