/*
 * Observer for the push movie count. It stores the number in AppConfig, refreshes HomeActivity's
 * unread badge when that is the host, and updates the user center's unread count.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PushMovieNumModel;

class PushMovieNumCallback extends BaseObserver<PushMovieNumModel> {
    final UserCenterFragment fragment;

    PushMovieNumCallback(UserCenterFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is set after super.onStart has already run.
        showLoading = false;
    }

    @Override
    protected void handleResult(PushMovieNumModel model) {
        // The count is written to AppConfig before the badge and the fragment count are refreshed.
        AppConfig.getInstance().pushMovieNum = model.getNum();
        if (fragment.getActivity() instanceof HomeActivity) {
            ((HomeActivity) fragment.getActivity()).refreshUnreadBadge();
        }
        fragment.updateUnreadMessageCount();
    }
}
