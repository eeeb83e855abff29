/*
 * Carries an onboarding approval's details: the applicant's phone and name, and the position code
 * with its name. Only the position code and name have getters, and positionCode may be null.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 入职审批信息
 */
public final class OnBoardingAuditInfo {

    /**
     * 联系电话
     */
    public String phone;

    /**
     * 员工姓名
     */
    public String name;

    /**
     * 岗位ID
     */
    public Integer positionCode;

    /**
     * 岗位名称
     */
    public String positionCodeName;

    /**
     * 审批名称
     */
    public String auditName;

    public final Integer getPositionCode() {
        return positionCode;
    }

    public final String getPositionCodeName() {
        return positionCodeName;
    }
}
