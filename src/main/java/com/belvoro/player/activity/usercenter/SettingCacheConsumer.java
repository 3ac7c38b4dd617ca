package com.belvoro.player.activity.usercenter;

import com.blankj.utilcode.util.r;

import io.reactivex.functions.Consumer;

/**
 * Calls r.a() whenever a value arrives. The Boolean itself is never checked.
 */
class SettingCacheConsumer implements Consumer<Boolean> {
    final SettingActivity activity;

    SettingCacheConsumer(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean bool) throws Exception {
        r.a();
    }
}
