/*
 * Sign-up request carrying name, password, phone, SMS code and a store id. storeId is a primitive
 * int, so it reads 0 when setStoreId is never called, unlike the boxed ids in the other requests.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class RegisterReq {
    public String name;
    public String password;
    public String phone;
    public String smsCode;
    public int storeId;

    public final String getPhone() {
        return phone;
    }

    public final void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public final void setName(String name) {
        this.name = name;
    }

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
