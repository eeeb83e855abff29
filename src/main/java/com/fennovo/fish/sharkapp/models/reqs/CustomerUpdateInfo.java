/*
 * Customer edit payload carrying the id, contact, identity and payment account fields, a debt cap,
 * and avatar, store name and last-arrival text. maxDebt starts at -1 through the instance
 * initializer, the same default CustomerInfo uses. id defaults to 0 until setId runs.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class CustomerUpdateInfo {
    public int id;
    public String aliPay;
    public String bankName;
    public String creditCard;
    public String idCard;
    public String name;
    public String phone;
    public long maxDebt;

    {
        // Runs before any setter; -1 stays until setMaxDebt replaces it.
        maxDebt = -1;
    }

    /**
     * No setters exist for avatar, storeName or latelyArriveTime, so they are written as fields.
     */
    public String avatar;
    public String storeName;
    public String latelyArriveTime;

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMaxDebt(long maxDebt) {
        this.maxDebt = maxDebt;
    }

    public final void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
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
