/*
 * Observer for a status request from the insight screen that ignores the returned StatusModel.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class InsightStatusCallback extends BaseObserver<StatusModel> {
    final InsightActivity activity;
    InsightStatusCallback(InsightActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set after super.onStart(), so this request shows no loading view whatever the base start
        // step chose.
        showLoading = false;
    }

    @Override
    protected void onSuccess(StatusModel data) {
    }
}
