/*
 * Generic response envelope holding a success flag, bizCode, a message that defaults to an empty
 * string, state, sysDate and a typed data payload.
 */
package com.fennovo.fish.sharkapp.base;

public class BaseResp<T> {
    public boolean success;
    public Integer bizCode;
    public String msg = "";
    public int state;
    public String sysDate;
    public T data;

    public final boolean isSuccess() {
        return success;
    }

    public final Integer getBizCode() {
        return bizCode;
    }

    public final String getMsg() {
        return msg;
    }

    public final T getData() {
        return data;
    }
}
