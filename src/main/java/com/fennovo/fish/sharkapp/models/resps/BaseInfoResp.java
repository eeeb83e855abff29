/*
 * Holds the signed-in employee's basic profile: identity, store, position, bank details, and exam
 * and audit status. It is Serializable, and all its fields are strings or primitive or boxed
 * numbers. Getters and setters plainly read and assign fields; examState and auditState have
 * getters only, and state has neither, so it is read and written directly.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

/**
 * 员工基本信息
 */
public final class BaseInfoResp implements Serializable {

    /**
     * 员工名
     */
    public String name;

    /**
     * 头像地址
     */
    public String avatar;

    /**
     * id
     */
    public long id;

    /**
     * 联系电话
     */
    public String phone;

    /**
     * 公司ID
     */
    public long companyId;

    /**
     * 门店名
     */
    public String storeName;

    /**
     * 门店ID
     */
    public long storeId;

    /**
     * 岗位名称
     */
    public String positionName;

    /**
     * 岗位编码
     */
    public Integer positionCode;

    /**
     * 状态
     */
    public int state = 1;

    /**
     * 考试状态
     */
    public int examState;

    /**
     * 审批状态
     */
    public int auditState;

    /**
     * 银行名称
     */
    public String bankName;

    /**
     * 银行卡号
     */
    public String creditCard;

    /**
     * 入职时间
     */
    public String joinTime;

    public final String getCreditCard() {
        return creditCard;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getPositionName() {
        return positionName;
    }

    /**
     * Primitive int, so 0 is returned when the exam state was never set.
     */
    public final int getExamState() {
        return examState;
    }

    public final String getStoreName() {
        return storeName;
    }

    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public final void setName(String str) {
        name = str;
    }

    public final void setPhone(String str) {
        phone = str;
    }

    /**
     * storeId, id and companyId are primitive longs, so an unset value is 0 rather than null, and
     * 0 is the only sign that it is absent.
     */
    public final long getStoreId() {
        return storeId;
    }

    public final long getId() {
        return id;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final void setId(long j) {
        id = j;
    }

    public final void setCompanyId(long j) {
        companyId = j;
    }

    public final long getCompanyId() {
        return companyId;
    }

    public final void setStoreId(long j) {
        storeId = j;
    }

    /**
     * auditState has no setter; it changes only by direct assignment.
     */
    public final int getAuditState() {
        return auditState;
    }

    public final String getJoinTime() {
        return joinTime;
    }

    public final void setAvatar(String str) {
        avatar = str;
    }

    public final void setBankName(String str) {
        bankName = str;
    }

    /**
     * Unlike the other numeric fields, positionCode is an Integer and may be null, so unboxing it
     * without a check throws NullPointerException.
     */
    public final Integer getPositionCode() {
        return positionCode;
    }

    public final void setPositionCode(Integer num) {
        positionCode = num;
    }

    public final void setCreditCard(String str) {
        creditCard = str;
    }

    public final void setPositionName(String str) {
        positionName = str;
    }

    public final void setJoinTime(String str) {
        joinTime = str;
    }
}
