/*
 * Holds one person's and one store's monthly sales figures and derives display values from them.
 * The text getters subtract and divide in long arithmetic, then divide by 100 with truncation. The
 * rate getters return percentages as floats, and every method that divides by a field checks that
 * field for zero first.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 个人业绩
 */
public final class AchieveResp {

    /**
     * 个人月度绩效
     */
    public long monthPerformance;

    /**
     * 个人月度支付总金额
     */
    public long payAmount;

    /**
     * 个人月度支付货品数量
     */
    public int productQuantity;

    /**
     * 个人月度工作天数
     */
    public long monthDays;

    /**
     * 门店月度绩效
     */
    public long storeMonthPerformance;

    /**
     * 门店月度支付总金额
     */
    public long storePayAmount;

    /**
     * 门店月度货品数
     */
    public int storeProductQuantity;

    /**
     * 客单量
     */
    public int totalOrderNum;

    /**
     * 门店客单量
     */
    public int storeTotalOrderNum;

    /**
     * The unpaid amount is monthPerformance minus payAmount, divided by 100 and truncated, so
     * 12345 - 2345 = 10000 gives "100".
     */
    public final String getUnpaidAmountText() {
        Long l = (monthPerformance - payAmount);
        return (l == null) ? "0" : String.valueOf(l / 100);
    }

    public final int getTotalOrderNum() {
        return totalOrderNum;
    }

    public final String getAverageOrderAmountText() {
        String str = "0";
        if (totalOrderNum != 0) {
            // Integer division per order, then by 100: 90000 over 4 orders is 22500, shown as
            // "225".
            Long l = (payAmount / totalOrderNum);
            str = String.valueOf(l / 100);
        }
        return str;
    }

    public final float getPayRate() {
        // Example: payAmount 2500 of monthPerformance 10000 gives 25.0; the zero check returns 0
        // instead of a float infinity or NaN.
        return (monthPerformance == 0L) ? 0.0f : 100.0f * ((payAmount * 1.0f) / monthPerformance);
    }

    public final float getStorePayRate() {
        return (storeMonthPerformance == 0L) ? 0.0f : 100.0f * ((storePayAmount * 1.0f) / storeMonthPerformance);
    }

    public final long getPayAmount() {
        return payAmount;
    }

    public final long getMonthPerformance() {
        return monthPerformance;
    }

    public final String getDailyPerformanceText() {
        String str = "0";
        if (monthDays != 0L) {
            // Without the check above, long division by a monthDays of 0 would throw
            // ArithmeticException; 300000 over 30 days is 10000, shown as "100".
            Long l = (monthPerformance - payAmount) / monthDays;
            str = String.valueOf(l / 100);
        }
        return str;
    }
}
