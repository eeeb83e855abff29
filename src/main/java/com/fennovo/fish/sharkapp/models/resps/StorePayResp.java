/*
 * Holds a store's payment details: account, name and image fields for the aliPay channel, account
 * and image fields for wechatPay, and bank card, bank of deposit and account name. It also carries
 * company and store ids and a creation time. The class is Serializable, and its only field types
 * are String and Long. Every getter returns its field as stored, so any of them can return null.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

public final class StorePayResp   implements Serializable {

    public String aliPay;

    public String aliPayImg;

    public String aliPayName;

    public String bankCard;

    public String bankOfDeposit;

    public String bankOfName;

    public Long companyId;

    public String createTime;

    public Long storeId;

    public String wechatPay;

    public String wechatPayImg;

    public final String getAliPay() {
        return this.aliPay;
    }

    public final String getAliPayImg() {
        return this.aliPayImg;
    }

    public final String getAliPayName() {
        return this.aliPayName;
    }

    public final String getBankCard() {
        return this.bankCard;
    }

    public final String getBankOfDeposit() {
        return this.bankOfDeposit;
    }

    public final String getBankOfName() {
        return this.bankOfName;
    }

    public final String getWechatPay() {
        return this.wechatPay;
    }

    public final String getWechatPayImg() {
        return this.wechatPayImg;
    }

}
