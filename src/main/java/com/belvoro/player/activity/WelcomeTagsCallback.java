/*
 * Fetches the list of strings that WelcomeActivity uses for its banner, with no loading view and
 * no error toast. Success passes the list to initBanner, and an API error passes null, so
 * initBanner runs whether or not the request succeeds.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;

import java.util.List;

class WelcomeTagsCallback extends BaseObserver<List<String>> {
    final WelcomeActivity activity;

    @Override
    protected void onStart() {
        super.onStart();
        // These flags are set after super.onStart, so they win over anything the base sets there.
        showLoading = false;
        showErrorToast = false;
    }

    @Override
    protected void handleResult(List<String> result) {
        activity.initBanner(result);
    }

    @Override
    protected void onApiError(ApiException exception) {
        // onApiError is replaced without calling super, so the base's error handling is skipped
        // and only initBanner(null) runs.
        activity.initBanner(null);
    }

    WelcomeTagsCallback(WelcomeActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

}
