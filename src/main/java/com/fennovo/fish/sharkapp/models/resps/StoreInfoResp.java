/*
 * Holds a store's settings as received: its name and manager, morning and night check times, an
 * overtime flag and minutes, a performance type, a state and a zero-suppression flag. Every field
 * is boxed or a String, so any of them can be null. equals, hashCode and toString all cover the
 * same nine fields, so two responses with matching settings are interchangeable as map keys.
 */
package com.fennovo.fish.sharkapp.models.resps;

import app.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class StoreInfoResp {

    public Integer state;

    public String morningCheckTime;

    public String nightCheckTime;

    public Boolean overTimeFlag;

    public Integer overTimeMinute;
    public Integer performanceType;
    public String storeManageName;

    public String storeName;
    public Boolean zeroSuppression;


    @Override
    public boolean equals(Object o) {
        // A same-reference check returns true at once. Otherwise each field is compared with
        // Intrinsics.areEqual. A field that is null on both sides counts as a match, while a field
        // that is null on one side only does not.
        if (this != o) {
            if (o instanceof StoreInfoResp) {
                StoreInfoResp resp = (StoreInfoResp)o;
                if (Intrinsics.areEqual(this.morningCheckTime, resp.morningCheckTime) && Intrinsics.areEqual(this.nightCheckTime, resp.nightCheckTime) && Intrinsics.areEqual(this.overTimeFlag, resp.overTimeFlag) && Intrinsics.areEqual(this.overTimeMinute, resp.overTimeMinute) && Intrinsics.areEqual(this.performanceType, resp.performanceType) && Intrinsics.areEqual(this.state, resp.state) && Intrinsics.areEqual(this.storeManageName, resp.storeManageName) && Intrinsics.areEqual(this.storeName, resp.storeName) && Intrinsics.areEqual(this.zeroSuppression, resp.zeroSuppression)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 0, so a null zeroSuppression adds nothing without needing an else branch.
        int zeroSuppressionHash = 0;
        String text = this.morningCheckTime;
        int morningCheckTimeHash;
        if (text != null) {
            morningCheckTimeHash = text.hashCode();
        } else {
            morningCheckTimeHash = 0;
        }

        text = this.nightCheckTime;
        int nightCheckTimeHash;
        if (text != null) {
            nightCheckTimeHash = text.hashCode();
        } else {
            nightCheckTimeHash = 0;
        }

        Boolean flag = this.overTimeFlag;
        int overTimeFlagHash;
        if (flag != null) {
            // Boolean.hashCode gives 1231 for true and 1237 for false. So a null flag, which
            // contributes 0, hashes differently from either value.
            overTimeFlagHash = flag.hashCode();
        } else {
            overTimeFlagHash = 0;
        }

        Integer number = this.overTimeMinute;
        int overTimeMinuteHash;
        if (number != null) {
            overTimeMinuteHash = number.hashCode();
        } else {
            overTimeMinuteHash = 0;
        }

        number = this.performanceType;
        int performanceTypeHash;
        if (number != null) {
            performanceTypeHash = number.hashCode();
        } else {
            performanceTypeHash = 0;
        }

        number = this.state;
        int stateHash;
        if (number != null) {
            stateHash = number.hashCode();
        } else {
            stateHash = 0;
        }

        text = this.storeManageName;
        int storeManageNameHash;
        if (text != null) {
            storeManageNameHash = text.hashCode();
        } else {
            storeManageNameHash = 0;
        }

        text = this.storeName;
        int storeNameHash;
        if (text != null) {
            storeNameHash = text.hashCode();
        } else {
            storeNameHash = 0;
        }

        flag = this.zeroSuppression;
        if (flag != null) {
            zeroSuppressionHash = flag.hashCode();
        }

        // Folds the nine hashes with multiplier 31 in the same order as equals, and int overflow
        // wraps. For example, with only storeName set to "A" (hash 65), the result is 65*31 + 0 =
        // 2015.
        return (((((((morningCheckTimeHash * 31 + nightCheckTimeHash) * 31 + overTimeFlagHash) * 31 + overTimeMinuteHash) * 31 + performanceTypeHash) * 31 + stateHash) * 31 + storeManageNameHash) * 31 + storeNameHash) * 31 + zeroSuppressionHash;
    }

    @Override
    public String toString() {
        // Appends each field as name=value in the same order as equals, then closes the text with
        // a parenthesis.
        return UiHelpers.newBuilder("StoreInfoResp(morningCheckTime=").append(this.morningCheckTime).append(", nightCheckTime=").append(this.nightCheckTime).append(", overTimeFlag=").append(this.overTimeFlag).append(", overTimeMinute=").append(this.overTimeMinute).append(", performanceType=").append(this.performanceType).append(", state=").append(this.state).append(", storeManageName=").append(this.storeManageName).append(", storeName=").append(this.storeName).append(", zeroSuppression=").append(this.zeroSuppression).append(")").toString();
    }
}
