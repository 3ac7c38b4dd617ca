/*
 * A debounced click handler for SettingActivity's Wi-Fi cache row; it forwards to
 * onLinearWifiCacheClick.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiCacheClickListener extends DebouncingOnClickListener {

  final SettingActivity_ViewBinding settingActivity;

  final SettingActivity activity;

  WifiCacheClickListener(SettingActivity_ViewBinding settingActivity,
      SettingActivity activity) {
    this.settingActivity = settingActivity;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener drops rapid repeat clicks before this runs.
    activity.onLinearWifiCacheClick();
  }
}
