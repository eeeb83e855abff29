/*
 * Holds one day's summary figures: order count, performance, per-customer amount and customer
 * debt.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class DayInfoResp {

    /**
     * 订单数
     */
    public Integer orderNum = 0;

    /**
     * 业绩
     */
    public long performance;

    /**
     * 客单价
     */
    public long perCustomerTransaction;

    /**
     * 客户欠款金额
     */
    public long customerDebt;

    public final long getPerformance() {
        return performance;
    }

    /**
     * orderNum is an Integer initialized to 0, so a new object returns 0 rather than null.
     */
    public final Integer getOrderNum() {
        return orderNum;
    }

    public final long getCustomerDebt() {
        return customerDebt;
    }

    public final long getPerCustomerTransaction() {
        return perCustomerTransaction;
    }
}
