/*
 * Serializable customer record with contact, payment account and identity fields, balance and
 * return totals, store and employee links, a level type, a debt cap and a notification flag. The
 * instance initializer sets levelType to 1, maxDebt to -1 and notifyFlag to true before any setter
 * runs. Other primitives start at zero and object fields at null.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import java.io.Serializable;

public final class CustomerInfo implements Serializable {
    public int id;
    public Long companyId;
    /**
     * Amounts are long values; balance below is long as well.
     */
    public long returnAmount;
    public int returnNum;
    public Integer state;
    public Long employeeId;
    public Long storeId;
    public String storeName;
    public String aliPay;
    public String bankName;
    public String creditCard;
    public String idCard;
    public String name;
    public String phone;
    public long balance;
    public String avatar;
    public String createTime;
    public String latelyArriveTime;
    public String serverOpenId;

    {
        // This block sits above the field declarations yet still works, because those fields have
        // no initializers of their own. Adding "= value" to those declarations would overwrite
        // these defaults, since blocks and initializers run in source order.
        levelType = 1;
        // Starts at -1 rather than 0; setMaxDebt replaces it.
        maxDebt = -1;
        notifyFlag = true;
    }

    public int levelType;
    public long maxDebt;

    /**
     * True by default, and no setter exists, so it changes only by direct field writes.
     */
    public boolean notifyFlag;

    public final String getName() {
        return name;
    }

    public final void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public final void setMaxDebt(long maxDebt) {
        this.maxDebt = maxDebt;
    }

    public final void setState(Integer state) {
        this.state = state;
    }

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public final void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public final void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
