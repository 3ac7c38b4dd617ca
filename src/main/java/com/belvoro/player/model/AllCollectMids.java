/*
 * Wraps the list of collected film ids under the mids key; the list is null when the key is
 * absent, which CollectIdsObserver turns into an empty list.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 用户收藏的全部影片id
 */
public class AllCollectMids {

    @JSONField(name = "mids")
    private List<String> mids;

    public List<String> getMids() {
        return mids;
    }

    public void setMids(List<String> mids) {
        this.mids = mids;
    }

}
