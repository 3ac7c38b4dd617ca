/*
 * Handles a successful gift-card exchange reply. It requests fresh user info, posts the event
 * EventFactory builds from code 5 on the default EventBus, and then shows the activity's success
 * dialog.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.GiftCardExchangeModel;

import org.greenrobot.eventbus.EventBus;

class GiftCardExchangeSubscriber extends BaseObserver<GiftCardExchangeModel> {
    final GiftCardExchangeUserActivity activity;

    GiftCardExchangeSubscriber(GiftCardExchangeUserActivity activity, LoadingListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(GiftCardExchangeModel data) {
        // Passing null means no callback waits on this user-info refresh.
        ApiRequests.fetchUserInfo(null);
        EventBus.getDefault().post(EventFactory.create(5));
        activity.showExchangeSuccess();
    }
}
