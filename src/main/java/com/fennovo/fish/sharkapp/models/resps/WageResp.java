/*
 * One employee's wage for a month, split into parts: basic, retail, performance, compliance,
 * manage, allTsutomu, synthesize and other. Most parts pair a long amount with an Info text, and
 * the record also holds a prepayment and a totalWage, with ids and update details.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.util.Date;

public final class WageResp {

    public String allTsutomuInfo;

    /**
     * The amounts are primitive long and read 0 when unset. Nothing here sums the parts, so
     * totalWage is whatever value was stored and is never checked against them.
     */
    public long allTsutomuWage;

    public long basicWage;

    public Long companyId;

    public String complianceInfo;

    public long complianceWage;

    public Date createTime;

    public Long employeeId;

    public String manageInfo;

    public long manageWage;

    public String month;

    public String otherInfo;

    public long otherWage;

    public String performanceInfo;

    public long performanceWage;
    /**
     * prepayment has no getter, unlike the other amounts, so it must be read through the public
     * field.
     */
    public long prepayment;

    public String retailInfo;

    public long retailWage;

    public Long storeId;

    public long synthesizeWage;

    public long totalWage;

    public String updateTime;

    public Integer updateUserId;

    public final String getAllTsutomuInfo() {
        return this.allTsutomuInfo;
    }

    public final long getAllTsutomuWage() {
        return this.allTsutomuWage;
    }

    public final long getBasicWage() {
        return this.basicWage;
    }

    public final String getComplianceInfo() {
        return this.complianceInfo;
    }

    public final long getComplianceWage() {
        return this.complianceWage;
    }

    public final String getManageInfo() {
        return this.manageInfo;
    }

    public final long getManageWage() {
        return this.manageWage;
    }

    public final String getOtherInfo() {
        return this.otherInfo;
    }

    public final long getOtherWage() {
        return this.otherWage;
    }

    public final String getPerformanceInfo() {
        return this.performanceInfo;
    }

    public final long getPerformanceWage() {
        return this.performanceWage;
    }

    public final String getRetailInfo() {
        return this.retailInfo;
    }

    public final long getRetailWage() {
        return this.retailWage;
    }

    public final long getSynthesizeWage() {
        return this.synthesizeWage;
    }

    public final long getTotalWage() {
        return this.totalWage;
    }

}
