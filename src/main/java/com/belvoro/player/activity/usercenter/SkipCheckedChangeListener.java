package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

/**
 * Forwards every checked state, on or off, to SettingActivity.onCboxPlayerSkipChange, or stores
 * it for SettingPlayerActivity.
 */
class SkipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  final SettingActivity_ViewBinding settingActivity;

  final SettingActivity activity;

  final SettingPlayerActivity playerActivity;

  SkipCheckedChangeListener(SettingActivity_ViewBinding settingActivity,
      SettingActivity activity) {
    this.settingActivity = settingActivity;
    this.activity = activity;
    this.playerActivity = null;
  }

  /**
   * On the player settings screen the state is stored in that screen's settings file.
   */
  SkipCheckedChangeListener(SettingPlayerActivity playerActivity) {
    this.settingActivity = null;
    this.activity = null;
    this.playerActivity = playerActivity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (playerActivity != null) {
      playerActivity.settingStore.putBoolean("player_setting_skip", isChecked);
      return;
    }
    activity.onCboxPlayerSkipChange(isChecked);
  }
}
