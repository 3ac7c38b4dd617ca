package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ActorDetailModel;

class ActorDetailObserver extends BaseObserver<ActorDetailModel> {

    final ActorDetailActivity activity;

    ActorDetailObserver(final ActorDetailActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    /**
     * Keeps the response on the screen, then fills the header and the three lists from it.
     */
    @Override
    protected void handleResult(ActorDetailModel result) {
        activity.detail = result;
        activity.bindData(result);
    }
}
