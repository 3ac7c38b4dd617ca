/*
 * Drives the rent record screen's load states from one request. At start it shows the loading view
 * unless skipLoading is set. It shows the empty view when ListUtils.isEmpty reports the list
 * empty. Otherwise it shows the content with the adapter's items replaced. On an API error it
 * shows the error view.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

class RentRecordLoadCallback extends BaseObserver<List<RentRecordModel>> {
    final boolean skipLoading;
    final RentRecordActivity activity;

    RentRecordLoadCallback(RentRecordActivity activity, LoadingListener listener, boolean isShowLoading, boolean isHandleError, boolean skipLoading) {
        super(listener, isShowLoading, isHandleError);
        this.activity = activity;
        this.skipLoading = skipLoading;
    }

    @Override
    protected void onStart() {
        // skipLoading lets a reload keep the current view on screen instead of switching to the
        // loading view.
        if (!skipLoading)
            activity.loadManager.showLoading();
    }

    @Override
    protected void onSuccess(List<RentRecordModel> models) {
        if (ListUtils.isEmpty(models)) {
            activity.loadManager.showEmpty();
        } else {
            activity.loadManager.showContent();
            // The adapter is cleared before adding, so a reload replaces the rows rather than
            // appending a second copy.
            activity.adapter.clear();
            activity.adapter.addAll(models);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.loadManager.showError();
    }
}
