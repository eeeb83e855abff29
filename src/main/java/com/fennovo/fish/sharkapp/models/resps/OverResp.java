/*
 * Holds one pass flag, which is false in a newly constructed object.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * 通过信息
 */
public final class OverResp {
    /**
     * 通过状态
     */
    public boolean hasPass;

    public final boolean isHasPass() {
        return hasPass;
    }
}
