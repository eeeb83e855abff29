/*
 * One punch record: its time, address and coordinates as strings, picture, late, early-leave and
 * overtime values, audit state and type, remark, day and month, plus the employee, store and
 * company ids.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class TodayPunchResp   {
    public String address;

    public Integer auditState;

    public Integer auditType;

    public String checkingTime;

    public Long companyId;

    public String createTime;

    public Integer day;

    public Long employeeId;

    public Integer id;

    public String lateTime;

    public String latitude;

    public Integer leaveEarlyTime;

    public String longitude;

    public String month;

    public Integer overTime;


    public String picture;

    public String remark; public Integer type; public Long storeId;

    /**
     * state is a primitive int, so it reads 0 when unset. Every other field here is boxed or a
     * String and may be null.
     */
    public int state;

    public final String getCheckingTime() {
        return this.checkingTime;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final int getState() {
        return this.state;
    }

}
