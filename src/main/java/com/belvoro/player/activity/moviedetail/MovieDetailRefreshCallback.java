/*
 * Reloads MovieDetailActivity's detail quietly. onStart switches off the loading and error-toast
 * flags and clears dataLoaded. A success caches and binds the reply the same way
 * MovieDetailCallback2 does. An API error keeps the current content and only marks dataLoaded
 * true.
 */
package com.belvoro.player.activity.moviedetail;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieDetailModel;

class MovieDetailRefreshCallback extends BaseObserver<MovieDetailModel> {

    final MovieDetailActivity activity;

    MovieDetailRefreshCallback(MovieDetailActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        showLoading = false;
        showErrorToast = false;
        activity.dataLoaded = false;
    }

    @Override
    protected void onSuccess(MovieDetailModel data) {
        activity.loadManager.showContent();
        activity.movie = data;
        // Uses the same disk key as MovieDetailCallback2, so its error path can read this copy.
        String serverId = "m=movlib&c=movie&a=summary&edition=3&mid=" + activity.movieId;
        CacheDiskUtils.getInstance().put(serverId, activity.movie);
        if (TextUtils.isEmpty(activity.vid)) {
            activity.vid = activity.movie.getRecentWatchVid();
            activity.playerGroup.playVideo(activity.movieId, activity.vid);
        } else {
            activity.movie.updateRecentWatchVid(activity.vid);
        }
        activity.bindMovieDetail(data);
        activity.dataLoaded = true;
    }

    @Override
    protected void onApiError(ApiException error) {
        activity.dataLoaded = true;
    }
}
