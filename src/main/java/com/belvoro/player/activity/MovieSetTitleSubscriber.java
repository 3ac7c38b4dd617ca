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
        // showLoading is cleared, so only loadManager.c() runs at start.
        showLoading=false;
        activity.loadManager.c();
    }

    @Override
    protected void handleResult(MovieSetTitleModel ret) {
        activity.titleView.setTitle(ret.getTitle());
        activity.adapter.setData(ret.getMovlist());
        // a() runs when items exist; d() runs on an empty list or an API error.
        if(activity.adapter.getItemCount()>0) {
            activity.loadManager.a();
        }else{
            activity.loadManager.d();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.loadManager.d();
    }
}
