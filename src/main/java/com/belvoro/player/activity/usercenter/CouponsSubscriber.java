/*
 * Receives the coupon list for GiftCardExchangeUserActivity and passes it to showCoupons. That
 * call shows or hides the coupon row depending on whether the list has entries.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CouponsModel;

import java.util.List;

class CouponsSubscriber extends BaseObserver<List<CouponsModel>> {
    final GiftCardExchangeUserActivity activity;

    CouponsSubscriber(GiftCardExchangeUserActivity activity, LoadingListener listener, boolean showLoading, boolean showError) {
        super(listener, showLoading, showError);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<CouponsModel> data) {
        activity.showCoupons(data);
    }

    /**
     * The empty override means an API error never reaches showCoupons, so the coupon row and list
     * keep their current visibility and contents.
     */
    @Override
    protected void onApiError(ApiException e) {

    }
}
