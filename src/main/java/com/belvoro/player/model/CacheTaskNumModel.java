/*
 * Holds the unlook count from JSON as a primitive int, so a missing key reads as 0.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 缓存中未观看的数量
 */
public class CacheTaskNumModel {

    @JSONField(name = "unlook")
    private int unlook;

    public int getUnlook() {
        return unlook;
    }

    public void setUnlook(int unlook) {
        this.unlook = unlook;
    }

}
