/*
 * Holds a job position with its name, description, sort order and state. id, sort and state start
 * at 1 in a newly constructed object, and only name and id have getters.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 岗位
 */
public final class JobResp {

    /**
     * ID
     */
    public int id = 1;

    /**
     * 名字
     */
    public String name;

    /**
     * 排序
     */
    public int sort = 1;

    /**
     * 状态
     */
    public int state = 1;

    /**
     * 岗位描述
     */
    public String description;

    /**
     * 公司ID
     */
    public Long companyId;

    public final String getName() {
        return name;
    }

    public final int getId() {
        return id;
    }
}
