package com.belvoro.player.activity.recommend;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PreviewHomeModel;

/**
 * The preview home: the model is kept and its year groups go to the list.
 */
class PreviewHomeObserver extends BaseObserver<PreviewHomeModel> {
    final PreviewHomeActivity activity;

    PreviewHomeObserver(PreviewHomeActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void handleResult(PreviewHomeModel model) {
        activity.previewHomeModel = model;
        PreviewHomeActivity.onDataLoaded(activity, model);
    }
}
