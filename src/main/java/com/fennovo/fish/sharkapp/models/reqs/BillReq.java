/*
 * Bill record for a customer, holding ids, order amount and time, payment type and amount,
 * balance, state, remark and payment image. Amounts are long values. The instance initializer
 * starts modifyFlag at true, while the other primitives start at zero and object fields at null.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import java.util.Date;

public final class BillReq {
    public int id;
    public Integer customerId;
    public Long employeeId;
    public int type;
    public boolean modifyFlag;
    public int orderId;
    public long orderAmount;
    /**
     * Held as java.util.Date objects, unlike the string times used by other requests in this
     * package.
     */
    public Date orderTime;
    public int payType;
    public long payAmount;
    public long balance;
    public int state;
    public Date createTime;
    public String remark;
    public String payImg;

    {
        // Every new BillReq is marked modifiable until a caller clears the field; nothing else
        // here changes it.
        modifyFlag = true;
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    public final void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public final void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public final void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }
}
