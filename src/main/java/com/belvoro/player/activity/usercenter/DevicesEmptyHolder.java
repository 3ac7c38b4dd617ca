/*
 * Lets a tap on the device list's empty view retry: each click that SafeClickListener passes
 * through calls loadDevices again.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

class DevicesEmptyHolder extends SafeClickListener {
    final DevicesManagerActivity activity;

    DevicesEmptyHolder(DevicesManagerActivity devicesManagerActivity) {
        this.activity = devicesManagerActivity;
    }

    @Override
    public void onSafeClick(View view) {
        this.activity.loadDevices();
    }
}
