/*
 * Handles the reply to a request for one video's base info on behalf of a PlayerWithCastGroup. On
 * success it records the video id, merges the local download cache status into the model, loads
 * the model into the player and selects the episode when the host is a MovieDetailActivity. On an
 * API error it shows the off-shelf state for code -3001, falls back to local cached info when
 * there is any, and otherwise shows a play error and a toast.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.VideoBaseInfoModel;

class VideoInfoRequest extends BaseObserver<VideoBaseInfoModel> {
    final PlayerWithCastGroup playerGroup;
    final String videoId;

    VideoInfoRequest(PlayerWithCastGroup group, LoadingListener loadingListener, String videoId) {
        super(loadingListener);
        this.playerGroup = group;
        this.videoId = videoId;
    }

    @Override
    protected void onStart() {
        showLoading = false;
        showErrorToast = false;
        // needReload is cleared when the request starts and set again only on an API error, so it
        // stays true only after a failed request.
        playerGroup.needReload = false;
    }

    @Override
    protected void onApiError(ApiException e) {
        playerGroup.needReload = true;
        playerGroup.firstPlayWaits = false;
        VideoBaseInfoModel info = new VideoBaseInfoModel();
        // The status is filled into a blank model before the code is checked. A positive status
        // selects the cached-info branch.
        int status = VideoDownloadManager.fillLocalCacheStatus(playerGroup.movieId, videoId, info);
        if (((-3001) == e.getCode())) {
            playerGroup.loadingView.setVisibility(View.INVISIBLE);
            playerGroup.showOffShelf();
            if (playerGroup.getContext() instanceof MovieDetailActivity) {
                ((MovieDetailActivity) playerGroup.getContext()).setTitleText("");
            }
        } else if (status > 0) {
            // videoId is assigned before onVideoInfoLoaded, as in onSuccess, so the group already
            // holds the new id while the info loads.
            playerGroup.videoId = videoId;
            playerGroup.onVideoInfoLoaded(info);
            if (playerGroup.getContext() instanceof MovieDetailActivity) {
                ((MovieDetailActivity) playerGroup.getContext()).selectEpisode(playerGroup.videoId, false);
            }
        } else {
            playerGroup.loadingView.setVisibility(View.INVISIBLE);
            playerGroup.setServerErrorForCallBack();
            playerGroup.showPlayError();
            playerGroup.showToast(e.getMsg());
        }
    }

    @Override
    protected void onSuccess(VideoBaseInfoModel data) {
        playerGroup.videoId = videoId;
        VideoDownloadManager.fillLocalCacheStatus(playerGroup.movieId, videoId, data);
        playerGroup.onVideoInfoLoaded(data);
        if (playerGroup.getContext() instanceof MovieDetailActivity) {
            ((MovieDetailActivity) playerGroup.getContext()).selectEpisode(playerGroup.videoId, false);
        }
    }
}
