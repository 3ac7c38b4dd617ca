/*
 * Loads the device list into the adapter and moves the load manager between its loading, content
 * and empty states. It uses that page-level view in place of the observer's own loading flag.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.DeviceInfoModel;

import java.util.List;

class DevicesListCallback extends BaseObserver<List<DeviceInfoModel>> {
    final DevicesManagerActivity activity;

    DevicesListCallback(DevicesManagerActivity devicesManagerActivity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = devicesManagerActivity;
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onStart() {
        // super.onStart is not called. The inherited showLoading flag is cleared and the load
        // manager's loading view is shown.
        this.showLoading = false;
        this.activity.loadManager.showLoading();
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onSuccess(List<DeviceInfoModel> list) {
        // Clearing first makes each response replace the list. An empty response leaves the data
        // count at 0, which shows the empty state.
        this.activity.deviceAdapter.clear();
        this.activity.deviceAdapter.addAll(list);
        if (this.activity.deviceAdapter.getDataCount() <= 0) {
            this.activity.loadManager.showEmpty();
        } else {
            this.activity.loadManager.showContent();
        }
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onApiError(ApiException apiException) {
        // Base error handling runs first; then the empty state is shown so the loading view does
        // not stay up.
        super.onApiError(apiException);
        this.activity.loadManager.showEmpty();
    }
}
