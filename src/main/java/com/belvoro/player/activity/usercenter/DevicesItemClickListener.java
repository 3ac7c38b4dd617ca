/*
 * Deletes a tapped device unless it is the current one, which is identified by the activity's
 * deviceToken.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.adapter.DeviceManagerAdapter;
import com.belvoro.player.model.DeviceInfoModel;

class DevicesItemClickListener implements DeviceManagerAdapter.OnDeviceClickListener {
    final DevicesManagerActivity activity;

    DevicesItemClickListener(DevicesManagerActivity devicesManagerActivity) {
        this.activity = devicesManagerActivity;
    }

    @Override // com.belvoro.player.adapter.DeviceManagerAdapter.OnDeviceClickListener
    public void onDeviceClick(int i, DeviceInfoModel deviceInfoModel) {
        // deviceToken is dereferenced here, so it must be set before any click arrives. The
        // adapter position is passed on so the row can be removed later.
        if (!this.activity.deviceToken.equals(deviceInfoModel.getToken())) {
            this.activity.deleteDevice(i, deviceInfoModel.getToken());
        }
    }
}
