/*
 * Payment against an order, holding the order id, pay type, payAmount and paidAmount, remark and
 * payment image, plus orderPrice. orderPrice is transient, so Java serialization drops it and a
 * deserialized copy reads 0.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import java.io.Serializable;

public final class OmsOrderPayReq implements Serializable {
    public Long orderId;
    /**
     * transient keeps it out of Java serialization; after a round trip, getOrderPrice returns 0
     * until setOrderPrice runs again.
     */
    public transient long orderPrice;
    public Integer payType;
    public long payAmount;
    /**
     * Both amounts are primitive longs and read 0 until set.
     */
    public long paidAmount;
    public String remark;
    public String payImg;

    public final long getOrderPrice() {
        return orderPrice;
    }

    public final void setOrderPrice(long orderPrice) {
        this.orderPrice = orderPrice;
    }

    public final void setPayType(Integer payType) {
        this.payType = payType;
    }

    public final void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public final void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public final void setPaidAmount(long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public final void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }
}
