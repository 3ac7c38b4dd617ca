package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs after a rent payment result succeeds.
 */
class RentPayResultCallback3 extends BaseObserver<StatusModel> {

    private final RentPayHuaweiActivity activity;

    RentPayResultCallback3(RentPayHuaweiActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void handleResult(StatusModel model) {
        // User info is fetched first, then event code 4 is posted, and only then does the
        // success dialog open.
        ApiRequests.fetchUserInfo(null);
        EventBus.getDefault().post(EventFactory.create(4));
        activity.showPaySuccessDialog();
    }
}
