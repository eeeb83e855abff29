/*
 * Password reset request pairing a phone number and an SMS code with the new password, all plain
 * strings set through setters.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class ForgotReq {
    public String password;
    public String phone;
    public String smsCode;

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
