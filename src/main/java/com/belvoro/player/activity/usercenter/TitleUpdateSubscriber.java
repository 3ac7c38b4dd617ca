/*
 * Reacts to a successful rename of the collection list. It only marks the result as OK, so the
 * opening screen learns that the list changed when this one closes.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * 片单名称修改成功, 通知打开页片单有变化
 */
class TitleUpdateSubscriber extends BaseObserver<StatusModel> {
    final CollectListActivity activity;

    TitleUpdateSubscriber(CollectListActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // The screen is not finished here. The user stays on the page, and the result is delivered
        // on close.
        activity.setResult(CollectListActivity.RESULT_OK);
    }
}
