/*
 * Describes one module on the app's home page, with a remote icon URL, an icon name, an optional
 * local icon and the page it opens. The fields that arrive with the data are read through getters.
 * setName and setLocalIcon let the app override the name and attach a local icon after loading.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 应用首页模块
 */
public final class MainEntrance {

    /**
     * ID
     */
    public long id;

    /**
     * 模块名称
     */
    public String name;

    /**
     * 排序
     */
    public int sort;

    /**
     * 类型
     */
    public int type;

    /**
     * 状态
     */
    public int state;

    /**
     * 原生界面 URL
     */
    public String androidPageUrl;

    /**
     * 模块ID
     */
    public long moduleId;

    /**
     * 网络图片 URL
     */
    public String icon;

    /**
     * 图标名
     */
    public String normalIcon;

    /**
     * 本地图片
     */
    public Integer localIcon;

    public final long getId() {
        return id;
    }

    public final void setLocalIcon(Integer num) {
        localIcon = num;
    }

    public final int getState() {
        return state;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getAndroidPageUrl() {
        return androidPageUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getNormalIcon() {
        return normalIcon;
    }

    /**
     * Null until setLocalIcon is called with a value.
     */
    public final Integer getLocalIcon() {
        return localIcon;
    }
}
