package com.belvoro.player.widget;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**观影状态请求回调
 */
class StatusRequestCallback extends BaseObserver<StatusModel> {

    final VideoPlayerPopupManager owner;

    /**
     * Reports only success or failure to the activity. The returned model is not read.
     */
    StatusRequestCallback(VideoPlayerPopupManager owner, LoadingListener loadingListener) {
        super(loadingListener);
        this.owner = owner;
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.activity.onStatusResult(false);
    }

    @Override
    protected void handleResult(StatusModel model){
        owner.activity.onStatusResult(true);
    }
}
