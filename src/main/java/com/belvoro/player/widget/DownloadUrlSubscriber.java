package com.belvoro.player.widget;

import android.text.TextUtils;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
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
        // Only an empty mp4 address is handled here. A non-empty one produces no action in this
        // method.
        if (TextUtils.isEmpty(downloadUrlModel.getMp4())) {
            owner.activity.showErrorMessage("获取地址失败");
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Base error handling runs first, then a statistics record is saved with the scene id and
        // the movie and video ids.
        super.onApiError(e);
        DaoManager.saveJsonRecord(StatisticsParams.fromPairs("scene_id", "4.11",
                "mid", movieDetail.getMid(),
                "vid", movieSeason.getVid()));
    }
}
