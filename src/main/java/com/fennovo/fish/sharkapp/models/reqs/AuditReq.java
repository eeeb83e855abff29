/*
 * Audit decision request naming the audit id, the auditing employee, a type, a remark, a boolean
 * audit state and an untyped businessInfo payload.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class AuditReq {
    public Long auditId;
    /**
     * Typed as Object, so any payload can be attached, and nothing here checks its shape.
     */
    public Object businessInfo;
    /**
     * Primitive long, so it reads 0 until setAuditEmployeeId runs, unlike the boxed auditId.
     */
    public long auditEmployeeId;
    public Integer type;
    public String auditRemark;
    /**
     * Primitive, so it defaults to false when never set.
     */
    public boolean auditState;

    public final void setAuditEmployeeId(long auditEmployeeId) {
        this.auditEmployeeId = auditEmployeeId;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setAuditId(Long auditId) {
        this.auditId = auditId;
    }

    public final void setBusinessInfo(Object businessInfo) {
        this.businessInfo = businessInfo;
    }

    public final void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public final void setAuditState(boolean auditState) {
        this.auditState = auditState;
    }
}
