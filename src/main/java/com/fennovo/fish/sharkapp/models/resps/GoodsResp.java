/*
 * Holds one goods record tied to an order, customer, employee and store, with a spec, price and
 * quantity. productNum and price are primitive, so unset values read as 0. id, state and the other
 * IDs are boxed and can be null, and the getters only return fields.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 货品信息
 */
public final class GoodsResp {

    /**
     * 货品数量
     */
    public int productNum;

    /**
     * 客户ID
     */
    public Long customerId;

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 员工ID
     */
    public Long employeeId;

    /**
     * ID
     */
    public Integer id;

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 货品价格
     */
    public long price;

    /**
     * 规格ID
     */
    public Integer specId;

    /**
     * 货品规格
     */
    public String productSpec;

    /**
     * Kept as a string as received; no parsing happens here.
     */
    public String createTime;

    /**
     * 门店ID
     */
    public Long storeId;

    /**
     * 状态
     */
    public Integer state;

    /**
     * 类型
     */
    public Integer type;

    public final String getCreateTime() {
        return createTime;
    }

    public final long getPrice() {
        return price;
    }

    public final String getProductSpec() {
        return productSpec;
    }

    public final Integer getState() {
        return state;
    }

    public final Integer getId() {
        return id;
    }

    public final int getProductNum() {
        return productNum;
    }

}
