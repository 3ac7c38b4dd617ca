/*
 * Receives the download address fetched for a single episode and turns it into a cache task.
 * handleResult passes the movie and season fields to VideoDownloadManager.createCacheTask. It then
 * stores a status model for the new task in the popup's map, keyed by the episode's vid, and
 * refreshes that row and the cache display. API errors go to the base observer and are also saved
 * as a statistics record.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;

import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;

class DownloadUrlSubscriber extends BaseObserver<DownloadUrlSingleModel> {
    final EpisodeClickListener owner;
    final MovieDetailModel movieDetail;
    final MovieSeasonModel movieSeason;

    DownloadUrlSubscriber(EpisodeClickListener owner, LoadingListener loadingListener, MovieDetailModel movieDetail, MovieSeasonModel movieSeason) {
        super(loadingListener);
        this.owner = owner;
        this.movieDetail = movieDetail;
        this.movieSeason = movieSeason;
    }

    @Override
    protected void handleResult(DownloadUrlSingleModel downloadUrlModel) {
        // An empty mp4 address is reported; otherwise the episode's cache task is created and its
        // row in the popup shows the new state.
        if (TextUtils.isEmpty(downloadUrlModel.getMp4())) {
            owner.owner.activity.showErrorMessage("获取地址失败");
            return;
        }
        // The fixed 4 and the trailing empty string are passed as they are. The episode length
        // string is converted to seconds, and the total episode count is the size of the movie's
        // video list.
        boolean created = VideoDownloadManager.createCacheTask(movieDetail.getMid(), movieSeason.getVid(), downloadUrlModel.getMp4(),
                movieDetail.getMname(), movieDetail.getVcover(), movieDetail.getHcover(), movieSeason.getCover(),
                movieDetail.getTypeid(), movieDetail.getVideo().size(), movieSeason.getEpisode(), 4,
                TimeUtils.parseSeconds(movieSeason.getSec()), owner.owner.activity.getDownloadTask(), "");
        // Nothing is stored or refreshed when creation returns false or the status map is null.
        // The status model is built from the record the manager returns for this mid and vid.
        if (created && owner.owner.cacheStatusMap != null) {
            CacheTask record = VideoDownloadManager.getEpisodeRecord(movieDetail.getMid(), movieSeason.getVid());
            owner.owner.cacheStatusMap.put(movieSeason.getVid(), new CacheEpisodeStatusModel(record));
            owner.owner.refreshItem(movieSeason.getVid());
            owner.owner.refreshCache();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        super.onApiError(e);
        // After the base class has handled the error, the statistics row stores scene id 4.11
        // together with the movie and episode ids.
        DaoManager.saveJsonRecord(StatisticsParams.fromPairs("scene_id", "4.11",
                "mid", movieDetail.getMid(),
                "vid", movieSeason.getVid()));
    }
}
