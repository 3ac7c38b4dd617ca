package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieListHomeModel;

class MovieHomeApiCallback extends BaseObserver<MovieListHomeModel> {
    final MovieHomeFragment fragment;
    /**
     * When true, onStart skips loadService.c().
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
        fragment.loadService.c();
    }

    @Override
    protected void handleResult(MovieListHomeModel model) {
        fragment.refreshLayout.c();
        fragment.homeModel = model;
        // Cache the response before binding so a later error can fall back to it.
        com.blankj.utilcode.util.j.d().a("m=movlib&c=mainpage&a=home&edition=4", fragment.homeModel);
        fragment.bindHomeModel(model);
    }

    @Override
    protected void onApiError(ApiException e) {
        fragment.refreshLayout.s(false);
        // On error, rebind the cached home model; with none cached, call loadService.d().
        fragment.homeModel = com.blankj.utilcode.util.j.d().a("m=movlib&c=mainpage&a=home&edition=4", MovieListHomeModel.CREATOR);
        if (fragment.homeModel != null) {
            fragment.bindHomeModel(fragment.homeModel);
        } else {
            fragment.loadService.d();
        }
    }
}
