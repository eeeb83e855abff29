/*
 * Holds a sales order with its customer, amounts, payment, delivery, audit data and line items.
 * The money amounts other than totalAmount are primitive longs that default to 0, while
 * totalAmount and the status codes are boxed and can be null. getStateText turns the numeric order
 * state into a display label; the other methods only return fields.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 销售订单信息
 */
public final class BillingOrderResp implements Serializable {

    /**
     * 订单记录ID
     */
    public Long id;

    /**
     * 订单编号
     */
    public String orderSn;

    /**
     * 顾客名字
     */
    public String customerName;

    /**
     * 顾客电话
     */
    public String customerPhone;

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
     * 货品数量
     */
    public Integer productQuantity;

    /**
     * 支付金额
     */
    public long payAmount;

    /**
     * 已付金额
     */
    public long paidAmount;

    /**
     * 欠款金额
     */
    public long debtAmount;

    /**
     * 总金额
     */
    public Long totalAmount;

    /**
     * 折扣金额
     */
    public long discountAmount;

    /**
     * 修改次数
     */
    public int modifyNum;

    /**
     * 打印次数
     */
    public int printNum;

    /**
     * Primitive int here, so an order whose count was never set reports 0 modifications.
     */
    public final int getModifyNum() {
        return modifyNum;
    }

    /**
     * 促销金额
     */
    public long promotionAmount;

    /**
     * 运费金额
     */
    public long freightAmount;

    /**
     * 支付时间
     */
    public String paymentTime;

    /**
     * 支付截图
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
     * 客户备注
     */
    public String remark;

    /**
     * 快递公司
     */
    public String deliveryCompany;

    /**
     * 快递号
     */
    public String deliverySn;

    /**
     * 发货状态
     */
    public Integer deliveryState;

    /**
     * 订单子项
     */
    public ArrayList<OmsOrderItem> omsOrderItemList;

    /**
     * 来源类型
     */
    public Integer sourceType;

    /**
     * 业务类型
     */
    public Integer auditType;

    /**
     * 审批状态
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
     * Returns the list this object holds, not a copy, so changes made through it change this
     * order; it is null when no items were set.
     */
    public final ArrayList<OmsOrderItem> getOmsOrderItemList() {
        return omsOrderItemList;
    }

    /**
     * 使用的价格等级
     * <p>
     * 默认为 1
     */
    public int priceLevel = 1;

    public final int getPrintNum() {
        return printNum;
    }

    public final Integer getAuditType() {
        return auditType;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final Integer getOrderType() {
        return orderType;
    }

    public final long getPaidAmount() {
        return paidAmount;
    }

    public final long getPayAmount() {
        return payAmount;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final Integer getAuditState() {
        return auditState;
    }

    public final String getCustomerPhone() {
        return customerPhone;
    }

    public final Integer getState() {
        return state;
    }

    public final Long getId() {
        return id;
    }

    /**
     * A boxed Long, unlike payAmount and paidAmount, so it can be null, and unboxing it then
     * throws NullPointerException.
     */
    public final Long getTotalAmount() {
        return totalAmount;
    }

    public final String getOrderSn() {
        return orderSn;
    }

    /**
     * Maps state 0 to the unpaid label, 1 to the paid label and -1 to the cancelled label. A null
     * or any other code keeps the unknown-state default, so state 2 yields "未知状态".
     */
    public final String getStateText() {
        String str = "未知状态";
        // Switching on a null Integer would throw NullPointerException during unboxing, so the
        // null check must come first.
        if (state != null) {
            switch (state) {
                case 0: {
                    str = "待付款";
                    break;
                }
                case 1: {
                    str = "已付款";
                    break;
                }
                case -1: {
                    str = "已取消";
                    break;
                }
            }
        }
        return str;
    }

}
