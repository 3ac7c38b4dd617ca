/*
 * Observer for the home page request. While waiting it can show the fragment's loading view. On
 * success it ends the pull-to-refresh, stores the model on the fragment and in the disk cache, and
 * binds it. On an API error it ends the refresh as failed and falls back to the disk copy. The
 * cache key string here must stay identical to the fragment's HOME_CACHE_KEY so that both sides
 * read the same entry.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieListHomeModel;

class MovieHomeApiCallback extends BaseObserver<MovieListHomeModel> {
    final MovieHomeFragment fragment;
    /**
     * When true, onStart skips the loading view.
     */
    final boolean silentLoad;

    MovieHomeApiCallback(MovieHomeFragment fragment, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast, boolean silentLoad) {
        super(loadingListener, showLoading, showErrorToast);
        this.fragment = fragment;
        this.silentLoad = silentLoad;
    }

    @Override
    protected void onStart() {
        if (silentLoad) {
            return;
        }
        // The base onStart is not called, so the fragment's own loading view replaces whatever the
        // base observer would show.
        fragment.loadService.showLoading();
    }

    @Override
    protected void handleResult(MovieListHomeModel model) {
        fragment.refreshLayout.finishRefresh();
        fragment.homeModel = model;
        // The model is saved before binding, so a later failed request can still rebind this copy
        // through onApiError.
        com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("m=movlib&c=mainpage&a=home&edition=4", fragment.homeModel);
        fragment.bindHomeModel(model);
    }

    @Override
    protected void onApiError(ApiException e) {
        fragment.refreshLayout.finishRefresh(false);
        // On error, rebind the cached home model; with none cached, show the retry view.
        fragment.homeModel = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getParcelable("m=movlib&c=mainpage&a=home&edition=4", MovieListHomeModel.CREATOR);
        if (fragment.homeModel != null) {
            fragment.bindHomeModel(fragment.homeModel);
        } else {
            fragment.loadService.showError();
        }
    }
}
