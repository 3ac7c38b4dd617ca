/*
 * Completes a device deletion. On success, the row at the stored adapter position is removed. On
 * an API error, code -1015 opens PhoneVerifyActivity with the value 20, and other codes take no
 * action here.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class DevicesRemoveCallback extends BaseObserver<StatusModel> {
    final DevicesManagerActivity activity;
    final int position;

    DevicesRemoveCallback(DevicesManagerActivity devicesManagerActivity, LoadingListener loadingListener, int i) {
        super(loadingListener);
        this.activity = devicesManagerActivity;
        this.position = i;
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onSuccess(StatusModel statusModel) {
        this.activity.deviceAdapter.removeItem(this.position);
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onApiError(ApiException apiException) {
        if (apiException.getCode() == -1015) {
            PhoneVerifyActivity.start(this.activity.activity, 20);
        }
    }
}
