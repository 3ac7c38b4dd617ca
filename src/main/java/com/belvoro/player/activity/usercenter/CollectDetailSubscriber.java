/*
 * On success the detail model is stored in the activity's collectDetail field before it is passed
 * to CollectListActivity.access$6100, so anything reached from that call can already read the
 * stored detail.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CollectListDetailModel;

/**
 * 保存片单详情并显示
 */
class CollectDetailSubscriber extends BaseObserver<CollectListDetailModel> {
    final CollectListActivity activity;

    CollectDetailSubscriber(CollectListActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CollectListDetailModel model) {
        activity.collectDetail = model;
        CollectListActivity.access$6100(activity, model);
    }
}
