package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

/**
 * Forwards every checked state, on or off, to SettingActivity.onCboxPlayerSkipChange.
 */
class SkipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  final SettingActivity_ViewBinding settingActivity;

  final SettingActivity activity;

  SkipCheckedChangeListener(SettingActivity_ViewBinding settingActivity,
      SettingActivity activity) {
    this.settingActivity = settingActivity;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCboxPlayerSkipChange(isChecked);
  }
}
