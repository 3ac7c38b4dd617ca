/*
 * Handles a successful rent payment status reply. It requests fresh user info, posts the event
 * EventFactory builds from code 4, and shows the pay success dialog, the same steps as the
 * plain-payment branch of RentPayResultCallback.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class RentPayStatusSubscriber extends BaseObserver<StatusModel> {
    final RentPayActivity activity;

    RentPayStatusSubscriber(RentPayActivity activity, LoadingListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        ApiRequests.fetchUserInfo(null);
        EventBus.getDefault().post(EventFactory.create(4));
        activity.showPaySuccessDialog();
    }
}
