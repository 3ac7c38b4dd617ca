/*
 * Observer for the coupon list request. It shows the load manager's loading state unless told not
 * to, hands the list to the fragment on success, and switches the load manager to its error state
 * on API errors.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CouponsModel;

import java.util.List;

class CouponsLoadCallback extends BaseObserver<List<CouponsModel>> {
    final CouponsFragment fragment;

    /**
     * When true, the load manager's loading state is skipped at start.
     */
    final boolean showLoading3;

    CouponsLoadCallback(CouponsFragment fragment, LoadingListener listener, boolean loading, boolean toast, boolean showLoading) {
        super(listener, loading, toast);
        this.fragment = fragment;
        showLoading3 = showLoading;
    }

    @Override
    protected void onStart() {
        // The loading state is shown only when showLoading3 is false.
        if (!showLoading3) {
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void handleResult(List<CouponsModel> couponsModels) {
        fragment.showCoupons(couponsModels);
    }

    @Override
    protected void onApiError(ApiException e) {
        fragment.loadManager.showError();
    }
}
