/*
 * Loads the movie detail for MovieDetailInfoActivity. On success it shows content, stores the
 * result and binds it to the views; on an API error it shows the page's error state.
 */
package com.belvoro.player.activity.moviedetail;

import android.text.TextUtils;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieDetailModel;

class MovieDetailCallback extends BaseObserver<MovieDetailModel> {
    final MovieDetailInfoActivity activity;

    MovieDetailCallback(MovieDetailInfoActivity activity, LoadingListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The base observer's loading indicator stays on only when a detail with a non-empty mid
        // is already held; otherwise it is turned off here.
        if (activity.movieDetail == null || TextUtils.isEmpty(activity.movieDetail.getMid())) {
            showLoading = false;
        }
    }

    @Override
    protected void handleResult(MovieDetailModel result) {
        activity.loadManager.showContent();
        // The result is stored before binding, so code running during bindMovieDetail sees the new
        // detail in the activity's field.
        activity.movieDetail = result;
        activity.bindMovieDetail(result);
    }

    @Override
    protected void onApiError(ApiException e) {
        super.onApiError(e);
        // The base error handling runs first, then the page is switched to its error view.
        activity.loadManager.showError();
    }
}
