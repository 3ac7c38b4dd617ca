package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MineCollectListItem;

import java.util.List;

/**
 * Keeps the loaded lists and binds them. Without rows on screen, the loading and retry views of
 * the load manager show the request's state.
 */
class MovieLoadObserver extends BaseObserver<List<MineCollectListItem>> {
    final MineMovieListActivity activity;
    final boolean hasData;

    MovieLoadObserver(MineMovieListActivity activity, LoadingListener loadingListener, boolean showLoading,
                      boolean showErrorToast, boolean hasData) {
        super(loadingListener, showLoading, showErrorToast);
        this.activity = activity;
        this.hasData = hasData;
    }

    @Override
    protected void onStart() {
        if (!hasData) {
            activity.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(List<MineCollectListItem> list) {
        activity.movies = list;
        activity.bindMovies(list);
    }

    @Override
    protected void onApiError(ApiException e) {
        if (!hasData) {
            activity.loadManager.showError();
        }
    }
}
