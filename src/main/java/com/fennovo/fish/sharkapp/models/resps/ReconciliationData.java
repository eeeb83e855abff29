/*
 * Holds one reconciliation entry tied to a customer and an employee: order and payment amounts, a
 * balance, times, a payment image and a remark. equals, hashCode and toString each read all
 * fifteen fields, so two entries match only when every field matches. Any field added later must
 * go into all three methods, or equal objects may stop hashing alike.
 */
package com.fennovo.fish.sharkapp.models.resps;

import app.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ReconciliationData {
    /**
     * balance and orderId are boxed Long and may be null. The amounts and ids that are primitive
     * long read 0 when unset.
     */
    public Long balance;

    public String createTime;

    public long customerId;

    public long employeeId;

    public long id;

    public boolean modifyFlag;

    public long orderAmount;

    public Long orderId;

    public String orderTime;

    public long payAmount;

    public String payImg;

    public int payType;

    public String remark;

    public int state;

    public int type;

    public final Long getBalance() {
        return this.balance;
    }

    public final String getCreateTime() {
        return this.createTime;
    }





    public final long getOrderAmount() {
        return this.orderAmount;
    }



    public final long getPayAmount() {
        return this.payAmount;
    }



    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        // A same-reference check returns true at once. Otherwise the other object must be a
        // ReconciliationData. Boxed and String fields go through Intrinsics.areEqual, which treats
        // two nulls as equal and otherwise calls equals; primitives are compared with ==.
        if (this != o) {
            if (o instanceof ReconciliationData) {
                ReconciliationData data = (ReconciliationData)o;
                if (Intrinsics.areEqual(this.balance, data.balance) && Intrinsics.areEqual(this.createTime, data.createTime) && this.customerId == data.customerId && this.employeeId == data.employeeId && this.id == data.id && this.modifyFlag == data.modifyFlag && this.orderAmount == data.orderAmount && Intrinsics.areEqual(this.orderId, data.orderId) && Intrinsics.areEqual(this.orderTime, data.orderTime) && this.payAmount == data.payAmount && Intrinsics.areEqual(this.payImg, data.payImg) && this.payType == data.payType && Intrinsics.areEqual(this.remark, data.remark) && this.state == data.state && this.type == data.type) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 0, so a null remark adds nothing without needing an else branch.
        int remarkHash = 0;
        Long balanceValue = this.balance;
        int balanceHash;
        if (balanceValue != null) {
            balanceHash = balanceValue.hashCode();
        } else {
            balanceHash = 0;
        }

        String createTimeValue = this.createTime;
        int createTimeHash;
        if (createTimeValue != null) {
            createTimeHash = createTimeValue.hashCode();
        } else {
            createTimeHash = 0;
        }

        long longValue = this.customerId;
        // This is the same fold Long.hashCode uses: the high 32 bits are XORed with the low 32
        // bits, then cut to an int. For example, 4294967297 (2^32 + 1) XOR 1 is 2^32, which casts
        // to 0, the same hash as 0 itself.
        int customerIdHash = (int)(longValue ^ longValue >>> 32);
        longValue = this.employeeId;
        int employeeIdHash = (int)(longValue ^ longValue >>> 32);
        longValue = this.id;
        int idHash = (int)(longValue ^ longValue >>> 32);
        boolean flag = this.modifyFlag;
        int modifyFlagHash = 0;
        // The flag adds 1 when true and 0 when false, not Boolean.hashCode's 1231 and 1237. Equal
        // objects still get equal hashes either way.
        if (flag) {
            modifyFlagHash = 1;
        }

        longValue = this.orderAmount;
        int orderAmountHash = (int)(longValue ^ longValue >>> 32);
        Long orderIdValue = this.orderId;
        int orderIdHash;
        if (orderIdValue != null) {
            orderIdHash = orderIdValue.hashCode();
        } else {
            orderIdHash = 0;
        }

        String orderTimeValue = this.orderTime;
        int orderTimeHash;
        if (orderTimeValue != null) {
            orderTimeHash = orderTimeValue.hashCode();
        } else {
            orderTimeHash = 0;
        }

        longValue = this.payAmount;
        int payAmountHash = (int)(longValue ^ longValue >>> 32);
        String payImgValue = this.payImg;
        int payImgHash;
        if (payImgValue != null) {
            payImgHash = payImgValue.hashCode();
        } else {
            payImgHash = 0;
        }

        int payTypeValue = this.payType;
        String remarkValue = this.remark;
        if (remarkValue != null) {
            remarkHash = remarkValue.hashCode();
        }

        // Folds the field hashes with multiplier 31 in declaration order, and int overflow wraps
        // silently. With null balance and createTime and every other field zero or false, the
        // result is 0.
        return (((((((((((((balanceHash * 31 + createTimeHash) * 31 + customerIdHash) * 31 + employeeIdHash) * 31 + idHash) * 31 + modifyFlagHash) * 31 + orderAmountHash) * 31 + orderIdHash) * 31 + orderTimeHash) * 31 + payAmountHash) * 31 + payImgHash) * 31 + payTypeValue) * 31 + remarkHash) * 31 + this.state) * 31 + this.type;
    }

    @Override
    public String toString() {
        // Writes the class name, then each field as name=value in declaration order. The final
        // type value and the closing text are handed to the UiHelpers helper to finish the string.
        return UiHelpers.appendIntAndString(UiHelpers.newBuilder("ReconciliationData(balance=").append(this.balance).append(", createTime=").append(this.createTime).append(", customerId=").append(this.customerId).append(", employeeId=").append(this.employeeId).append(", id=").append(this.id).append(", modifyFlag=").append(this.modifyFlag).append(", orderAmount=").append(this.orderAmount).append(", orderId=").append(this.orderId).append(", orderTime=").append(this.orderTime).append(", payAmount=").append(this.payAmount).append(", payImg=").append(this.payImg).append(", payType=").append(this.payType).append(", remark=").append(this.remark).append(", state=").append(this.state).append(", type="), this.type, ")");
    }
}
