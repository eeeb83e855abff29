/*
 * Carries the customer details shown on a customer approval item: name, phone, level type and the
 * level's name.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 客户审批信息
 */
public final class ClientAuditInfo {

    /**
     * 客户名称
     */
    public String name;

    /**
     * 联系电话
     */
    public String phone;

    /**
     * 审批名
     */
    public String auditName;

    /**
     * 客户层级类型
     */
    public int levelType = 1;

    public final String getPhone() {
        return phone;
    }

    public final String getName() {
        return name;
    }

    public final int getLevelType() {
        return levelType;
    }

    public final void setLevelType(int i) {
        levelType = i;
    }

    public final void setLevelTypeName(String str) {
        levelTypeName = str;
    }

    /**
     * Has a setter but no getter, so it is read through the public field.
     */
    public String levelTypeName;
}
