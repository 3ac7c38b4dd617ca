/*
 * Receives the skin list request result for SkinsListActivity and keeps a disk-cached JSON copy so
 * the list can still be shown when the request fails. Success stores, caches and displays the
 * list; an API error reloads the last cached copy.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.SkinConfigModel;

import java.util.List;

class SkinsListCallback extends BaseObserver<List<SkinConfigModel>> {
    final SkinsListActivity activity;

    SkinsListCallback(SkinsListActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<SkinConfigModel> model) {
        activity.skinList = model;
        // The request's query string serves as the cache key, and onApiError must read the same
        // key.
        CacheDiskUtils.getInstance().put("m=belvoro&c=user&a=getTopicsSkin", JSON.toJSONString(activity.skinList));
        activity.updateSkinList(model);
    }

    @Override
    protected void onApiError(ApiException ex) {
        // fall back to the cached skin list
        String json = CacheDiskUtils.getInstance().getString("m=belvoro&c=user&a=getTopicsSkin");
        // With no cached copy the screen is left unchanged.
        if (!TextUtils.isEmpty(json)) {
            activity.skinList = JSON.parseArray(json, SkinConfigModel.class);
            activity.updateSkinList(activity.skinList);
        }
    }
}
