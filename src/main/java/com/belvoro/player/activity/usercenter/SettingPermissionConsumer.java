package com.belvoro.player.activity.usercenter;

import com.blankj.utilcode.util.r;

import io.reactivex.functions.Consumer;

/**
 * Calls r.b() whenever a value arrives. The emitted Boolean is not checked.
 */
class SettingPermissionConsumer implements Consumer<Boolean> {
    final SettingActivity activity;

    SettingPermissionConsumer(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean bool) throws Exception {
        r.b();
    }
}
