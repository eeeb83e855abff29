/*
 * Carries an order approval's order ID, audit type, order number and audit name; only the order
 * number has a getter.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 订单审批信息
 */
public final class OrderAuditInfo {

    /**
     * 订单ID
     */
    public Long orderId;

    /**
     * 审核类型
     */
    public Integer auditType;

    /**
     * 订单号
     */
    public String orderSn;

    /**
     * 审核名称
     */
    public String auditName;

    public final String getOrderSn() {
        return orderSn;
    }
}
