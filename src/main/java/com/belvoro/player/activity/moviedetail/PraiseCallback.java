/*
 * Applies a successful praise request: it records the praise value on the held movie detail and
 * updates the praise view with it.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class PraiseCallback extends BaseObserver<StatusModel> {
    final MovieDetailInfoActivity activity;
    final int praiseValue;

    PraiseCallback(MovieDetailInfoActivity activity, LoadingListener listener, boolean showError, boolean showLoading, int praiseValue) {
        super(listener, showError, showLoading);
        this.activity = activity;
        this.praiseValue = praiseValue;
    }

    @Override
    protected void handleResult(StatusModel result) {
        // The value is written only on success, so a failed request leaves both the detail and the
        // view as they were.
        activity.movieDetail.setIsPraise(praiseValue);
        activity.updatePraiseView(praiseValue);
    }
}
