/*
 * Observer for a status request made from BlankOtherInfoActivity. On success it only calls
 * refreshInfo, and the StatusModel contents are not inspected.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class StatusCallback extends BaseObserver<StatusModel> {

    final com.belvoro.player.activity.usercenter.BlankOtherInfoActivity activity;

    StatusCallback(com.belvoro.player.activity.usercenter.BlankOtherInfoActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        activity.refreshInfo();
    }
}
