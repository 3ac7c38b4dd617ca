/*
 * A row that stands for items still caching; it stores the count it is given and always reports
 * row type 0.
 */
package com.belvoro.player.model;

/**
 * 缓存列表中 "正在缓存" 的文件夹条目
 */
public class CacheInProgressFolderModel extends CacheBaseInfo {
    public static final int TYPE_IN_PROGRESS = 0;

    private int count;

    public CacheInProgressFolderModel(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getItemType() {
        return TYPE_IN_PROGRESS;
    }
}
