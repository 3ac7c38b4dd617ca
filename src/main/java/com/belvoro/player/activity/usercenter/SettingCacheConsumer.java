package com.belvoro.player.activity.usercenter;

import com.blankj.utilcode.util.CleanUtils;

import io.reactivex.functions.Consumer;

/**
 * Cleans the internal cache whenever a value arrives. The Boolean itself is never checked.
 */
class SettingCacheConsumer implements Consumer<Boolean> {
    final SettingActivity activity;

    SettingCacheConsumer(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean bool) throws Exception {
        CleanUtils.cleanInternalCache();
    }
}
