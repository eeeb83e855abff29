/*
 * Holds one colleague's row in a sales ranking. Quantity and amounts are kept as strings, and
 * completion is a float that getCompletionPercent scales by 100.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 同事排行
 */
public final class ColleagueRankResp {

    /**
     * 员工ID
     */
    public Long employeeId;

    /**
     * 员工名
     */
    public String name;

    /**
     * 货品数量
     */
    public String productQuantity;

    /**
     * 金额
     */
    public String money;

    /**
     * 完成金额
     */
    public String completedMoney;

    /**
     * 完成百分比
     */
    public Float percentageComplete;

    public final float getCompletionPercent() {
        // Null becomes 0; 0.85 becomes about 85.0.
        float f = (percentageComplete == null)
                ? 0.0f
                : (percentageComplete * 100.0f);
        return f;
    }

    public final String getName() {
        return name;
    }
}
