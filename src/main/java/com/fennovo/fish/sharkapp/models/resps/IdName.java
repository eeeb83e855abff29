/*
 * Pairs a numeric ID with a name and adds a checked flag that marks the item as selected without
 * being serialized.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class IdName {

    /**
     * ID
     */
    public int id;

    /**
     * 名字
     */
    public String name = "";

    /**
     * 选中状态
     *
     * transient 不参与 Object <-> JSON 转换
     */
    public transient boolean checked;

    public final int getId() {
        return id;
    }

    public final void setId(int i) {
        id = i;
    }

    /**
     * Only this setter changes the flag; nothing in this class resets it.
     */
    public final void setChecked(boolean bool) {
        checked = bool;
    }

    public final String getName() {
        return name;
    }

    public final boolean isChecked() {
        return checked;
    }
}
