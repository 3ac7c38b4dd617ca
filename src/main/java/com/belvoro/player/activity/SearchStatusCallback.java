/*
 * Observer for a status request whose success value is ignored; all of its work happens in the
 * start step.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class SearchStatusCallback extends BaseObserver<StatusModel> {
    final SearchMovieActivity activity;

    SearchStatusCallback(SearchMovieActivity context, LoadingListener loadingListener) {
        super(loadingListener);
        activity = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared after super.onStart() runs, so the base start logic goes first and then
        // showLoading stays false.
        showLoading = false;
    }

    @Override
    protected void onSuccess(StatusModel value) {
    }
}
