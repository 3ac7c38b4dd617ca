/*
 * Observes the not-found submission request and, on a successful result, calls the screen's
 * showLoading; error handling and loading display are left to the base observer and the given
 * listener.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class SubmitStatusCallback extends BaseObserver<StatusModel> {

    final SearchNotFoundSubmitActivity activity;

    SubmitStatusCallback(final SearchNotFoundSubmitActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void handleResult(StatusModel result) {
        activity.showLoading();
    }
}
