/*
 * Carries the details of a leave request for an approval item: leave type, start and end times
 * with their time-point types, and duration. Times and duration stay as strings. startType and
 * endType are primitive ints that read 0 when unset, and leaveType and auditName have no getters.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 请假信息
 */
public final class LeaveAuditInfo {

    /**
     * 请假类型名称
     */
    public String leaveTypeName;

    /**
     * 审批名称
     */
    public String auditName;

    /**
     * 请假类型
     */
    public Integer leaveType;

    /**
     * 开始时间点时间类型
     */
    public int startType;

    /**
     * 结束时间点类型
     */
    public int endType;

    /**
     * 起始时间
     */
    public String startTime;

    /**
     * 终止时间
     */
    public String endTime;

    /**
     * 请假时长
     */
    public String burningTime;

    public final String getStartTime() {
        return startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getBurningTime() {
        return burningTime;
    }

    public final int getStartType() {
        return startType;
    }

    public final int getEndType() {
        return endType;
    }

    public final String getLeaveTypeName() {
        return leaveTypeName;
    }
}
