/*
 * Holds one punch record seen in an audit: the person's name, the check time and type as text, and
 * the auditor's name.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class PunchAuditInfo   {
    public String auditName;

    public String checkingTime;

    public String checkingType;

    public String name;

    public final String getAuditName() {
        return this.auditName;
    }

    public final String getCheckingTime() {
        return this.checkingTime;
    }

    public final String getCheckingType() {
        return this.checkingType;
    }

}
