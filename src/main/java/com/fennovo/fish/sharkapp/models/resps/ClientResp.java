/*
 * Holds a customer record with contact, bank, wallet and store data. It is Serializable;
 * createTime is a java.util.Date while the other times are strings. The getters only return
 * fields, and toString builds a dash-separated label from name, phone and store name.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户信息
 */
public final class ClientResp implements Serializable {

    /**
     * 主键
     */
    public int id;

    /**
     * 客户名字
     */
    public String name;

    /**
     * 联系电话
     */
    public String phone;

    /**
     * 身份证号码
     */
    public String idCard;

    /**
     * 钱包余额
     */
    public Long balance;

    /**
     * 门店名
     */
    public String storeName;

    /**
     * 门店ID
     */
    public Long storeId;

    /**
     * 服务端OpenID
     */
    public String serverOpenId;

    /**
     * 退货金额
     */
    public long returnAmount;

    /**
     * 银行名称
     */
    public String bankName;

    /**
     * 银行卡号
     */
    public String creditCard;

    /**
     * 最近一次进店时间
     */
    public String latelyArriveTime;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 客户状态
     */
    public int state;

    /**
     * 客户类型
     */
    public int levelType = 1;

    /**
     * 退货数量
     */
    public int returnNum;

    /**
     * 支付宝
     */
    public String aliPay;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 最大欠款额
     */
    public String maxDebt;

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 店员ID
     */
    public Long employeeId;

    /**
     * 是否提醒客户
     */
    public Boolean notifyFlag;

    public final String getIdCard() {
        return idCard;
    }

    public final String getStoreName() {
        return storeName;
    }

    public final String getName() {
        return name;
    }

    public final int getId() {
        return id;
    }

    @Override
    public String toString() {
        // StringBuilder appends a null name or phone as the text null, so only storeName is
        // replaced. Name A, phone 123 and no store give "A-123-".
        StringBuilder stringBuilder = new StringBuilder().append(name).append(
                '-').append(phone).append('-');
        String str = storeName;
        if (str == null) {
            str = "";
        }
        return stringBuilder.append(str).toString();
    }

    public final int getState() {
        return state;
    }

    /**
     * levelType starts at 1 in a newly constructed object, not 0.
     */
    public final int getLevelType() {
        return levelType;
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getCreditCard() {
        return creditCard;
    }

    /**
     * Balance is a boxed Long and may be null, while returnAmount is a primitive long that
     * defaults to 0.
     */
    public final Long getBalance() {
        return balance;
    }

    public final long getReturnAmount() {
        return returnAmount;
    }

    public final String getAliPay() {
        return aliPay;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getLatelyArriveTime() {
        return latelyArriveTime;
    }

    /**
     * A boxed Long that is null when never set.
     */
    public final Long getEmployeeId() {
        return employeeId;
    }
}
