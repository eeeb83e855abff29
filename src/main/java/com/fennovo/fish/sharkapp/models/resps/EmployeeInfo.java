/*
 * Holds an employee's onboarding profile: contacts, physical data, position, status, bank details
 * and record documents. It is Serializable and is embedded twice in Approvals, once for the
 * applicant and once for the auditor. Every number is boxed, so any field can be null, and only
 * getName has a getter; the rest are read from the public fields.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.io.Serializable;

/**
 * 员工基本信息（入职信息）
 */
public final class EmployeeInfo implements Serializable {

    /**
     * 公司ID
     */
    public Long companyId;

    /**
     * 门店ID
     */
    public Long storeId;

    /**
     * 小程序ID
     */
    public String appletOpenId;

    /**
     * 服务端OpenID
     */
    public String serverOpenId;

    /**
     * 工号
     */
    public String employeeNo;

    /**
     * 名字
     */
    public String name;

    /**
     * 紧急联系人
     */
    public String urgencyName;

    /**
     * 联系电话
     */
    public String phone;

    /**
     * 紧急联系电话
     */
    public String urgencyPhone;

    /**
     * 性别
     */
    public Integer sex;

    /**
     * 当前年龄
     */
    public Integer age;

    /**
     * 审核状态
     */
    public Integer auditState;

    /**
     * 身高
     */
    public Integer stature;

    /**
     * 体重
     */
    public Float weight;

    /**
     * 出生年月日
     */
    public String birthday;

    /**
     * 头像地址
     */
    public String avatar;

    /**
     * 入职时间
     */
    public String joinTime;

    /**
     * 离职时间
     */
    public String leaveDate;

    /**
     * 岗位ID
     */
    public Integer positionCode;

    /**
     * 员工状态
     */
    public Integer state;

    /**
     * 考试状态
     */
    public Integer examState;

    /**
     * 登录时间
     */
    public String loginTime;

    /**
     * 无犯罪记录书
     */
    public String criminalRecord;

    /**
     * 银行卡名
     */
    public String bankName;

    /**
     * 银行卡号
     */
    public String creditCard;

    /**
     * 无疾病证明
     */
    public String congenitalDiseasesRecord;

    /**
     * 无手术史
     */
    public String surgeryRecord;

    /**
     * Declared without a comment or getter; like the other boxed fields, it is null until set.
     */
    public Integer unionId;

    public final String getName() {
        return name;
    }
}
