/*
 * When the cover update succeeds, RESULT_OK is set so the opening screen learns of the change once
 * this one closes, and loadCollectDetail fetches the detail again.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * 封面修改成功, 通知打开页片单有变化, 重新加载片单
 */
class CoverUploadSubscriber extends BaseObserver<StatusModel> {
    final CollectListActivity activity;

    CoverUploadSubscriber(CollectListActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        activity.setResult(CollectListActivity.RESULT_OK);
        activity.loadCollectDetail();
    }
}
