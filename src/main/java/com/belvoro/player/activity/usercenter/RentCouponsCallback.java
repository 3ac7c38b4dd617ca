/*
 * Receives the coupon list for RentCouponsActivity. It shows the loading state at start unless
 * skipLoading is set, passes the list to showCoupons on success, and shows the error state on an
 * API error.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CouponsModel;

import java.util.List;

/**
 * 请求读取优惠券回调
 */

class RentCouponsCallback extends BaseObserver<List<CouponsModel>> {


    final RentCouponsActivity activity;
    final boolean skipLoading;

    RentCouponsCallback(RentCouponsActivity activity, LoadingListener listener, boolean needCancel, boolean showLoading, boolean skipLoading) {
        // needCancel and showLoading go to BaseObserver; skipLoading is kept here and affects only
        // onStart.
        super(listener, needCancel, showLoading);
        this.activity = activity;
        this.skipLoading = skipLoading;
    }

    @Override
    protected void onStart() {
        // When skipLoading is true, loadManager.showLoading() is not called at start.
        if (skipLoading) {
            return;
        }
        activity.loadManager.showLoading();
    }

    @Override
    protected void onSuccess(final List<CouponsModel> coupons) {
        // The list is passed on as received; empty-list handling is up to showCoupons.
        activity.showCoupons(coupons);
    }

    @Override
    protected void onApiError(ApiException e) {
        // Any API error switches the list area to its error state without showing the message.
        activity.loadManager.showError();
    }
}
