/*
 * Observer that routes a VideoBaseInfoModel reply to the activity held by the owning
 * VideoPlayerPopupManager. The LoadingListener is passed on to BaseObserver.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VideoBaseInfoModel;

/**观影状态请求回调
 */
class StatusRequestCallback extends BaseObserver<VideoBaseInfoModel> {

    final VideoPlayerPopupManager owner;

    /**
     * Passes the permission from the reply to the activity; a failed request revokes it.
     */
    StatusRequestCallback(VideoPlayerPopupManager owner, LoadingListener loadingListener) {
        super(loadingListener);
        this.owner = owner;
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.activity.setHasPermission(false);
    }

    @Override
    protected void handleResult(VideoBaseInfoModel model){
        // The reply's flag may grant or withdraw permission, and each successful reply overwrites
        // the previous value.
        owner.activity.setHasPermission(model.isHasPermissions());
    }
}
