/*
 * Holds one resignation request: the employee, store and company ids, the employee number, ID card
 * and mobile, connectImg, a remark and state, and the audit's state, remark, time and auditor id.
 * Only ID card, mobile and remark have getters.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class ResignResp  {
    public String auditRemark;

    public Integer auditState;

    public String auditTime;

    public Long auditEmployeeId;


    public Long companyId;

    public String connectImg;

    public String createTime;

    public Long employeeId;

    public String employeeNo;

    public Integer id;

    public String idCard;

    public String mobile;

    public String remark;
    public Long storeId;
    public Integer state;

    public final String getIdCard() {
        return this.idCard;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getRemark() {
        return this.remark;
    }


}
