/*
 * Carries a resignation request: the employee's identity and contact data, the reason, and audit
 * fields for the review outcome. Six fields have setters that plainly assign them; the audit,
 * state, time and id fields have none and are set directly or left null. Every field is boxed or a
 * string, so none has a default value.
 */
package com.fennovo.fish.sharkapp.models.reqs;

/**
 * 离职申请提交信息
 */
public final class ResignationReq {

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 审核时间
     */
    public String auditTime;

    /**
     * 员工ID
     */
    public Long employeeId;

    /**
     * 员工身份证号
     */
    public String idCard;

    /**
     * 员工编号
     */
    public String employeeNo;

    /**
     * 审核员工ID
     */
    public Long auditEmployeeId;

    /**
     * 离职原因
     */
    public String remark;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * No setter or comment covers this field; it changes only by direct assignment.
     */
    public String connectImg;

    /**
     * 员工联系电话
     */
    public String mobile;

    /**
     * 审核备注
     */
    public String auditRemark;

    /**
     * 单据ID
     */
    public Integer id;

    /**
     * 门店ID
     */
    public Long storeId;

    /**
     * 状态
     */
    public Integer state;

    /**
     * 审核状态
     */
    public Integer auditState;

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }
}
