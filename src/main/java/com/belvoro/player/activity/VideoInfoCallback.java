/*
 * Observer for VideoPlayerActivity's video info request. It clears videoInfoFailed when the
 * request starts and sets it on an API error. On success it fills the local cache status into the
 * model before storing it as the activity's videoInfo, which NetChangeHandler and
 * CastPlayerListener read.
 */
package com.belvoro.player.activity;

import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VideoBaseInfoModel;

class VideoInfoCallback extends BaseObserver<VideoBaseInfoModel> {
    final VideoPlayerActivity activity;

    VideoInfoCallback(VideoPlayerActivity activity, LoadingListener listener) {
        super(listener);

        this.activity = activity;
    }

    @Override
    protected void onStart() {
        // No loading display or error toast is shown for this request.
        showLoading = false;
        showErrorToast = false;
        activity.videoInfoFailed = false;
    }

    @Override
    protected void onApiError(ApiException exception) {
        activity.videoInfoFailed = true;
    }

    @Override
    protected void onSuccess(VideoBaseInfoModel data) {
        //获取所有资源的状态，并填充信息
        VideoDownloadManager.fillLocalCacheStatus(activity.movieId, activity.vid, data);

        // Assigned after the cache status is filled, so readers see getLocalCacheStatus already
        // set.
        activity.videoInfo = data;
    }
}
