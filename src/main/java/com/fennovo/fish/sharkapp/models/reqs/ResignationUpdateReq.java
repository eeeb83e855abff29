/*
 * Holds three loose string properties that are assigned directly and stay null otherwise.
 */
package com.fennovo.fish.sharkapp.models.reqs;

/**
 * 离职信息（修改）
 */
public final class ResignationUpdateReq {
    public String additionalProp1;
    public String additionalProp2;
    public String additionalProp3;
}
