/*
 * Holds one system message with its text, time, type and read state, and the store, employee and
 * company it belongs to. Only id, text, time, read state and message type have getters. readState
 * and msgType are Integers and may be null, so unboxing them without a check throws
 * NullPointerException.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 系统消息
 */
public final class MainMessageResp {

    /**
     * ID
     */
    public long id;

    /**
     * 消息
     */
    public String msg;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 消息类型
     */
    public Integer msgType;

    /**
     * 类型
     */
    public Integer type;

    /**
     * 阅读状态
     */
    public Integer readState;

    /**
     * 状态
     */
    public Integer state;

    /**
     * 门店ID
     */
    public Long storeId;

    /**
     * 店员ID
     */
    public Long employeeId;

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 操作ID
     */
    public Long operationId;

    public final long getId() {
        return id;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final Integer getReadState() {
        return readState;
    }

    public final Integer getMsgType() {
        return msgType;
    }
}
