/*
 * Punch record with audit state and type, location, check time, company, employee and store ids,
 * month and day, late, early-leave and overtime values, picture, remark, state and type. day
 * starts at 1 through the instance initializer. lateTime, leaveEarlyTime and overTime are boxed
 * Integers with no setters, so they stay null unless assigned directly.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class PunchReq {
    public Integer auditState;
    public Integer auditType;
    public String address;
    public String checkingTime;
    public Long companyId;
    public String createTime;
    public Long employeeId;

    {
        // Same default as PunchPatchReq, so an unset day reads 1. Adding an initializer to the day
        // declaration below would replace it.
        day = 1;
    }

    public int day;
    public Integer id;
    public Integer lateTime;
    public String latitude;
    public Integer leaveEarlyTime;
    public String longitude;
    public String month;
    public Integer overTime;
    public String picture;
    public String remark;
    public Integer state;
    public Long storeId;
    public Integer type;

    public final void setDay(int day) {
        this.day = day;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setCheckingTime(String checkingTime) {
        this.checkingTime = checkingTime;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }
}
