/*
 * Describes a configured printer with its identity, type codes, state, store and company, plus a
 * transient isDefault mark kept apart from defaultFlag. printInfo and printKey are typed Object,
 * so their shape is not fixed here. bleState and defaultFlag are Booleans and can be null.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class PrinterResp {

    /**
     * ID
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 打印机 SN
     */
    public String printSn;

    /**
     * 打印机密码
     */
    public String password;

    /**
     * 打印机品牌类型
     */
    public Integer brandType;

    /**
     * 打印机使用类型
     */
    public Integer printType;

    /**
     * 状态
     */
    public Integer state;

    /**
     * 公司ID
     */
    public Integer companyId;

    public String createTime;

    /**
     * 门店ID
     */
    public Integer storeId;

    public String accountNo;
    public Object printInfo;
    public Object printKey;

    /**
     * 是否是默认（checked）
     */
    public transient boolean isDefault;

    /**
     * 蓝牙状态
     */
    public Boolean bleState;

    /**
     * 默认标识
     */
    public Boolean defaultFlag;

    /**
     * Primitive int, so an unset id reads as 0.
     */
    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
