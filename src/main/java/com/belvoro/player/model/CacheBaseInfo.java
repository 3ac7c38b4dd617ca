/*
 * Common base of cache list rows: each subclass reports its own row type, and all share a
 * selection flag that starts false.
 */
package com.belvoro.player.model;

/**
 * 缓存列表的条目基类，getItemType 即列表的 view type
 */
public abstract class CacheBaseInfo {

    private boolean selected;

    public abstract int getItemType();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
