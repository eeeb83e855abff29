/*
 * Represents one item in the approval center: who submitted it, who audits it, the business record
 * it points to and its audit status. It is Serializable, and both embedded EmployeeInfo objects
 * are Serializable too, so the whole object can pass through Java serialization. Getters cover
 * only part of the fields; the auditor info, company, store, auditor ID and audit time are read
 * from the public fields.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

/**
 * 审批中心
 */
public final class Approvals implements Serializable {

    /**
     * 审批单据行ID
     */
    public Long id;

    /**
     * 类型
     */
    public Integer type;

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 审核员工信息
     */
    public EmployeeInfo auditEmployeeInfo;

    /**
     * 业务信息
     */
    public String businessInfo;

    /**
     * 提交申请员工信息
     */
    public EmployeeInfo employeeInfo;

    /**
     * 审核时间
     */
    public String auditTime;

    /**
     * 门店ID
     */
    public Long storeId;

    /**
     * 审核员工ID
     */
    public Long auditEmployeeId;

    /**
     * 入职时间
     */
    public String joinTime;

    /**
     * 审核单名称
     */
    public String auditName;

    /**
     * 业务ID
     */
    public Long businessId;

    /**
     * 状态
     */
    public int state;

    /**
     * 审核备注
     */
    public String auditRemark;

    /**
     * 提交时间
     */
    public String createTime;

    /**
     * 审核状态
     */
    public Integer auditState;

    public final Integer getAuditState() {
        return auditState;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final String getAuditRemark() {
        return auditRemark;
    }

    public final String getAuditName() {
        return auditName;
    }

    public final EmployeeInfo getEmployeeInfo() {
        return employeeInfo;
    }

    public final Long getId() {
        return id;
    }

    public final Long getBusinessId() {
        return businessId;
    }

    public final Integer getType() {
        return type;
    }

    /**
     * state is a primitive int, so a missing value reads as 0, while auditState is an Integer and
     * can be null.
     */
    public final int getState() {
        return state;
    }

    public final String getJoinTime() {
        return joinTime;
    }

    public final String getBusinessInfo() {
        return businessInfo;
    }
}
