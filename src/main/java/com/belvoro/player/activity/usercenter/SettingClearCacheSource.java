package com.belvoro.player.activity.usercenter;

import android.content.Context;

class SettingClearCacheSource implements io.reactivex.D<Boolean> {
    final SettingActivity activity;

    SettingClearCacheSource(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // io.reactivex.D
    public void a(io.reactivex.C<Boolean> c) throws Exception {
        com.bumptech.glide.f_2.a((Context) this.activity.activity).a();
        c.onNext(true);
        c.onComplete();
    }
}
