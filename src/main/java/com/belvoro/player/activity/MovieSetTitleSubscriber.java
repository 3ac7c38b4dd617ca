package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieSetTitleModel;

/**
 * Loads a movie set title and list into MovieSetActivity and sets loadManager state from the
 * result.
 */
class MovieSetTitleSubscriber extends BaseObserver<MovieSetTitleModel> {
    final MovieSetActivity activity;
    MovieSetTitleSubscriber(MovieSetActivity activity,LoadingListener loadingListener) {
        super(loadingListener);
        this.activity=activity;
    }

    @Override
    protected void onStart() {
        // showLoading is cleared, so only loadManager.showLoading() runs at start.
        showLoading=false;
        activity.loadManager.showLoading();
    }

    @Override
    protected void handleResult(MovieSetTitleModel ret) {
        activity.titleView.setTitle(ret.getTitle());
        activity.adapter.setData(ret.getMovlist());
        // showContent() runs when items exist; showError() runs on an empty list or an API error.
        if(activity.adapter.getItemCount()>0) {
            activity.loadManager.showContent();
        }else{
            activity.loadManager.showError();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.loadManager.showError();
    }
}
