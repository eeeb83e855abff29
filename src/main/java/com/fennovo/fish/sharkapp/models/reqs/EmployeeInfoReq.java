/*
 * Employee profile submission holding age, birthday, addresses, ID card number and both card
 * images, position code, stature, weight, sex, medical and criminal record text, and an emergency
 * contact. age and positionCode are boxed and stay null unless set, while stature, sex and weight
 * are ints that default to 0. No setter exists for age, birthday or sex, so those are written as
 * fields.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class EmployeeInfoReq {
    public Integer age;
    public String address;
    public String birthday;
    public String congenitalDiseasesRecord;
    public String criminalRecord;
    public String idCard;

    /**
     * Boxed, so an unset position code is null rather than 0.
     */
    public Integer positionCode;
    public String idCardAddress;
    public String idCardFrontImg;
    public String idCardReverseImg;
    public int stature;
    /**
     * Plain int with no setter; it reads 0 unless the field is written directly.
     */
    public int sex;
    public String surgeryRecord;
    public String urgencyName;
    public String urgencyPhone;
    /**
     * Plain int like stature; no unit is fixed here.
     */
    public int weight;

    public final void setStature(int stature) {
        this.stature = stature;
    }

    public final void setPositionCode(Integer positionCode) {
        this.positionCode = positionCode;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final void setCongenitalDiseasesRecord(String congenitalDiseasesRecord) {
        this.congenitalDiseasesRecord = congenitalDiseasesRecord;
    }

    public final void setCriminalRecord(String criminalRecord) {
        this.criminalRecord = criminalRecord;
    }

    public final void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public final void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public final void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public final void setIdCardReverseImg(String idCardReverseImg) {
        this.idCardReverseImg = idCardReverseImg;
    }

    public final void setSurgeryRecord(String surgeryRecord) {
        this.surgeryRecord = surgeryRecord;
    }

    public final void setUrgencyName(String urgencyName) {
        this.urgencyName = urgencyName;
    }

    public final void setUrgencyPhone(String urgencyPhone) {
        this.urgencyPhone = urgencyPhone;
    }
}
