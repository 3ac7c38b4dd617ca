package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.GiftCardExchangeModel;

/**
 * A card exchanged: user info is refreshed and the success page replaces this screen.
 */
class ExchangeSubscriber extends BaseObserver<GiftCardExchangeModel> {
    final GiftCardExchangeActivity activity;

    ExchangeSubscriber(GiftCardExchangeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(GiftCardExchangeModel data) {
        ApiRequests.fetchUserInfo(null);
        GiftCardExchangeSuccAvtivity.start(activity);
        activity.finish();
    }
}
