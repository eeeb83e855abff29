/*
 * Request to patch a punch record, holding location text and coordinates, check time, company,
 * employee and store ids, month and day, picture, remark and type. day starts at 1 through the
 * instance initializer, so an unset day reads 1, not 0. address, latitude, longitude and remark
 * have no setters and are written as fields.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class PunchPatchReq {
    public String address;
    public String checkingTime;
    public Long companyId;
    public Long employeeId;

    {
        // The block precedes the declaration of day but still applies, because day has no
        // initializer of its own to overwrite the 1.
        day = 1;
    }

    public int day;
    public Integer id;
    /**
     * Coordinates are strings, so no numeric range is checked here.
     */
    public String latitude;
    public String longitude;
    public String month;
    public String picture;
    public String remark;
    public Long storeId;
    public Integer type;

    public final void setDay(int day) {
        this.day = day;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setCheckingTime(String checkingTime) {
        this.checkingTime = checkingTime;
    }

    public final void setType(Integer type) {
        this.type = type;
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
}
