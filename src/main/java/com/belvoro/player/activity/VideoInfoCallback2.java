/*
 * Loads the play info for one episode. onStart clears the failure flag, and an API error sets it
 * and shows the network error. On success the episode's vid becomes current, its local cache
 * status is merged into the data, the data is bound, and the first success also starts position
 * polling.
 */
package com.belvoro.player.activity;

import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VideoBaseInfoModel;

/**
 * Play info of the requested episode: it becomes the current vid and is played. The first answer
 * also starts the position polling.
 */
class VideoInfoCallback2 extends BaseObserver<VideoBaseInfoModel> {
    final VideoPlayerActivity activity;
    final String vid;

    VideoInfoCallback2(VideoPlayerActivity activity, LoadingListener listener, String vid) {
        super(listener);
        this.activity = activity;
        this.vid = vid;
    }

    @Override
    protected void onStart() {
        // The failure flag is reset at each start, so a retry that succeeds does not leave an old
        // failure set.
        activity.videoInfoFailed = false;
    }

    @Override
    protected void onApiError(ApiException exception) {
        activity.videoInfoFailed = true;
        activity.showNetworkError();
    }

    @Override
    protected void onSuccess(VideoBaseInfoModel data) {
        // Read before bindVideoInfo, so it tells whether any info was present before this answer.
        boolean firstLoad = activity.videoInfo == null;
        // The vid is switched only on success; after a failed request the previous vid stays
        // current.
        activity.vid = vid;
        activity.pendingEpisodeIndex = -1;
        // The local cache status is filled into the data before binding, so the bound info already
        // includes it.
        VideoDownloadManager.fillLocalCacheStatus(activity.movieId, vid, data);
        activity.bindVideoInfo(data);
        if (firstLoad) {
            // Only the first answer starts polling; later episode answers find videoInfo set and
            // do not start it again.
            activity.startPositionPolling();
        }
    }
}
