/*
 * Observer for a video base-info request. It suppresses the loading indicator and error toast,
 * marks needReload on API errors, and on success fills in local cache status before storing the
 * model as the group's videoInfo.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VideoBaseInfoModel;

class WatchStatusSubscriber extends BaseObserver<VideoBaseInfoModel> {
    final PlayerWithCastGroup playerGroup;

    WatchStatusSubscriber(PlayerWithCastGroup playerGroup, LoadingListener loadingListener) {
        super(loadingListener);

        this.playerGroup = playerGroup;
    }

    @Override
    protected void onStart() {
        // Both flags are set in onStart, so this request shows neither a loading view nor an error
        // toast.
        this.showLoading = false;
        showErrorToast = false;
        // needReload stays false while the request is in flight. It becomes true only on an API
        // error; success leaves it false.
        playerGroup.needReload = false;
    }

    @Override
    protected void onApiError(ApiException apiException) {
        playerGroup.needReload = true;
    }

    @Override
    protected void handleResult(VideoBaseInfoModel videoBaseInfoModel) {
        // The model is completed before it is assigned, so anything reading videoInfo afterwards
        // already sees the cache status.
        VideoDownloadManager.fillLocalCacheStatus(playerGroup.movieId, playerGroup.videoId, videoBaseInfoModel);
        playerGroup.videoInfo = videoBaseInfoModel;
    }
}
