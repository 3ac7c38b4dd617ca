/*
 * Handles the server reply that carries a download address for one episode of
 * MovieCreateCacheActivity's movie. With a non-empty mp4 address, it creates a cache task through
 * VideoDownloadManager and passes the page's cacheListener. If that succeeds, it records the new
 * task's status in cacheStatusMap, redraws the episode row and plays the cache animation. An empty
 * address shows an error message and creates nothing.
 */
package com.belvoro.player.activity.moviedetail;

import android.text.TextUtils;

import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.utils.TimeUtils;

class DownloadUrlCallback extends BaseObserver<DownloadUrlSingleModel> {
    final MovieCreateCacheActivity activity;
    /**
     * vid and episodeIndex name the same episode: vid keys the cache task and the status map,
     * while episodeIndex indexes the langSource or video list and the adapter row.
     */
    final String vid;
   final int episodeIndex;
    DownloadUrlCallback(MovieCreateCacheActivity activity, LoadingListener loadingListener, String vid, int episodeIndex) {
        super(loadingListener);
        this.activity = activity;
        this.vid = vid;
        this.episodeIndex = episodeIndex;
    }

    @Override
    protected void onSuccess(DownloadUrlSingleModel data) {
        if (TextUtils.isEmpty(data.getMp4())) {
            activity.showErrorMessage("获取地址失败");
            return;
        }
        boolean createSucc;
        // For typeid 1 the episode data comes from langSource: the count is its size, the episode
        // number is 0, the horizontal cover is reused and the language id is taken from the entry
        // at episodeIndex. Other types take cover, episode number and seconds from the video entry
        // at episodeIndex and pass an empty language id.
        if (1 == activity.movieDetail.getTypeid()) {
            createSucc = VideoDownloadManager.createCacheTask(activity.movieDetail.getMid(), vid, data.getMp4(),
                    activity.movieDetail.getMname(), activity.movieDetail.getVcover(), activity.movieDetail.getHcover(),
                    activity.movieDetail.getHcover(), activity.movieDetail.getTypeid(), activity.movieDetail.getLangSource().size(),
                    0, 4, TimeUtils.parseSeconds(activity.movieDetail.getSec()), activity.cacheListener, activity.movieDetail.getLangSource().get(episodeIndex).getLid());
        } else { // 剧集
            createSucc = VideoDownloadManager.createCacheTask(activity.movieDetail.getMid(), vid, data.getMp4(),
                    activity.movieDetail.getMname(), activity.movieDetail.getVcover(), activity.movieDetail.getHcover(),
                    activity.movieDetail.getVideo().get(episodeIndex).getCover(), activity.movieDetail.getTypeid(), activity.movieDetail.getVideo().size(),
                    activity.movieDetail.getVideo().get(episodeIndex).getEpisode(), 4,
                    TimeUtils.parseSeconds(activity.movieDetail.getVideo().get(episodeIndex).getSec()), activity.cacheListener, "");
        }

        if (createSucc) {
            // The status map is loaded from stored records the first time a task is created here,
            // and the put below then writes a fresh record for this vid.
            if (activity.cacheStatusMap == null) {
                activity.cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(activity.movieDetail.getMid());
            }
            CacheTask cacheTask = VideoDownloadManager.getEpisodeRecord(activity.movieDetail.getMid(), vid);
            activity.cacheStatusMap.put(vid, new CacheEpisodeStatusModel(cacheTask));
            if (null != activity.episodeAdapter) {
                // Passes payload 1 with the change so the adapter can rebind only that row.
                activity.episodeAdapter.notifyItemChanged(episodeIndex, 1);
            }
            activity.playCacheAnimation();
        }
    }

}
