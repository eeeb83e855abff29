/*
 * Leave request with its audit outcome. It holds who applied and where, start and end times with
 * their types, a leave type, a burningTime value, a remark and a state, plus the auditor's id,
 * name, remark, time and state. Times are strings, so their format is set by whatever fills them.
 * repairFlag is the only primitive and defaults to false, while every other field is boxed and
 * starts null.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class Leave {
    public Integer auditState;
    public String auditEmployeeName;
    public Long auditEmployeeId;
    public String auditRemark;
    public String auditTime;
    /**
     * Boxed Float: getBurningTime may return null, and unboxing that directly throws.
     */
    public Float burningTime;
    public Long companyId;
    public String createTime;
    public Long employeeId;
    public String endTime;
    public Integer endType;
    public Integer id;
    public Integer leaveType;
    public String startTime;
    public Integer startType;
    public Long storeId;
    public String remark;
    public Integer type;
    public Integer state;

    /**
     * False unless setRepairFlag(true) runs.
     */
    public boolean repairFlag;

    public final String getAuditEmployeeName() {
        return auditEmployeeName;
    }

    public final void setEndType(Integer endType) {
        this.endType = endType;
    }

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public final void setRepairFlag(boolean repairFlag) {
        this.repairFlag = repairFlag;
    }

    public final String getAuditRemark() {
        return auditRemark;
    }

    public final void setLeaveType(Integer leaveType) {
        this.leaveType = leaveType;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final Float getBurningTime() {
        return burningTime;
    }

    public final void setStartType(Integer startType) {
        this.startType = startType;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    /**
     * Returns the boxed value, which may be null when no leave type was set.
     */
    public final Integer getLeaveType() {
        return leaveType;
    }

    public final boolean getRepairFlag() {
        return repairFlag;
    }

    public final String getStartTime() {
        return startTime;
    }
}
