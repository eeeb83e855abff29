/*
 * Holds an order header: customer, amounts, payment, delivery, audit and pricing data, without
 * line items. It is Serializable and is carried inside OrderResultResp next to the item list. Most
 * amounts are primitive longs that default to 0, while totalAmount, modifyNum, printNum and the
 * status codes are boxed and can be null. The getters only return fields.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

/**
 * 订单信息
 */
public final class OmsOrder implements Serializable {

    /**
     * 订单id
     */
    public Long id;

    /**
     * 订单编号
     */
    public String orderSn;

    /**
     * 订单类型
     */
    public Integer orderType;

    /**
     * 门店ID
     */
    public Long storeId;

    /**
     * 员工ID
     */
    public Long employeeId;

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 客户ID
     */
    public Long customerId;

    /**
     * 客户名称
     */
    public String customerName;

    /**
     * 客户电话
     */
    public String customerPhone;

    /**
     * 货品数量
     */
    public Integer productQuantity;

    /**
     * 支付金额
     */
    public long payAmount;

    /**
     * 客户支付金额
     */
    public long paidAmount;

    /**
     * 客户欠款金额
     */
    public long debtAmount;

    /**
     * 支付总金额
     */
    public Long totalAmount;

    /**
     * 折扣金额
     */
    public long discountAmount;

    /**
     * 运费金额
     */
    public long freightAmount;

    /**
     * 促销金额
     */
    public long promotionAmount;

    /**
     * 修改次数
     */
    public Integer modifyNum;

    /**
     * 打印次数
     */
    public Integer printNum;

    /**
     * 支付时间
     */
    public String paymentTime;

    /**
     * 支付图片
     */
    public String payImg;

    /**
     * 确认状态
     */
    public Integer confirmStatus;

    /**
     * 删除状态
     */
    public Integer deleteStatus;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 修改时间
     */
    public String modifyTime;

    /**
     * 状态
     */
    public Integer state;

    /**
     * 支付类型
     */
    public Integer payType;

    /**
     * 备注
     */
    public String remark;

    /**
     * 物流公司
     */
    public String deliveryCompany;

    /**
     * 物流单号
     */
    public String deliverySn;

    /**
     * 发货状态
     */
    public Integer deliveryState;

    /**
     * 来源类型
     */
    public Integer sourceType;

    /**
     * 业务类型
     */
    public Integer auditType;

    /**
     * 审核状态
     */
    public Integer auditState;

    /**
     * 绩效类型
     */
    public Integer performanceType;

    /**
     * 是否自定义价格
     */
    public boolean customizePriceFlag;

    /**
     * 价格等级
     * <p>
     * 默认为 1
     */
    public int priceLevel = 1;

    /**
     * 返回价格等级
     *
     * @return 价格等级
     */
    public final int getPriceLevel() {
        // Returns 1 when no other level was assigned, from the field initializer.
        return priceLevel;
    }

    /**
     * Returned as the raw string; no date parsing happens here.
     */
    public final String getCreateTime() {
        return createTime;
    }

    public final String getOrderSn() {
        return orderSn;
    }

    public final Integer getAuditType() {
        return auditType;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * A boxed Integer that is null when the quantity was never set, so unboxing it unchecked
     * throws NullPointerException.
     */
    public final Integer getProductQuantity() {
        return productQuantity;
    }

    public final Long getId() {
        return id;
    }

    /**
     * Null when unset, unlike payAmount and paidAmount, which are primitive and read 0.
     */
    public final Long getTotalAmount() {
        return totalAmount;
    }

    /**
     * A boxed Long, so comparing IDs needs equals rather than ==, since == compares Long
     * references.
     */
    public final Long getCustomerId() {
        return customerId;
    }
}
