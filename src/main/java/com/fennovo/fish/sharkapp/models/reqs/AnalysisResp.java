/*
 * Attendance summary holding absence, late, early-leave and overtime counts, day totals kept
 * partly as strings, and the list of AnalysisItem rows. Callers must parse the string-typed totals
 * themselves.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import java.util.ArrayList;

public final class AnalysisResp {
    public String absentDays;  //	缺勤天数
    public int absentTimes;    //	缺勤次数
    public int checkingDay;    //	考勤天数
    public ArrayList<AnalysisItem> dataList;  //	分析数据数组
    public int lateTimes;  //	迟到/早退次数
    public int leaveEarly;  //	迟到/早退次数
    public int overTime;  //	加班时长
    public String personalLeave;      //  事假
    public String sickLeave;   //	病假
    public String vacationDay; //	假期天数

    /**
     * dataList has no initializer, so this returns null until the field is filled. The list itself
     * is returned, so changes made through it reach this response.
     */
    public final ArrayList<AnalysisItem> getDataList() {
        return dataList;
    }
}
