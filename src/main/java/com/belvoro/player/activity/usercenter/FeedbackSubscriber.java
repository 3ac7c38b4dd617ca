/*
 * Response observer for a feedback submission. The loading listener goes to BaseObserver, and when
 * BaseObserver passes a StatusModel to handleResult, FeedbackActivity is told to show its success
 * tip while the data itself is ignored.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class FeedbackSubscriber extends BaseObserver<StatusModel> {
    final FeedbackActivity activity;

    FeedbackSubscriber(FeedbackActivity ac, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = ac;
    }

    @Override
    protected void handleResult(StatusModel data) {
        activity.showSuccessTip();
    }
}
