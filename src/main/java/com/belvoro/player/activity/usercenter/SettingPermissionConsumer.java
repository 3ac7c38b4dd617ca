package com.belvoro.player.activity.usercenter;

import com.blankj.utilcode.util.CleanUtils;

import io.reactivex.functions.Consumer;

/**
 * Cleans the external cache whenever a value arrives. The emitted Boolean is not checked.
 */
class SettingPermissionConsumer implements Consumer<Boolean> {
    final SettingActivity activity;

    SettingPermissionConsumer(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean bool) throws Exception {
        CleanUtils.cleanExternalCache();
    }
}
