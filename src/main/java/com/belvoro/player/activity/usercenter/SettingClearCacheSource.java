/*
 * Clears Glide's disk cache when subscribed, then emits true once and completes. Glide requires
 * clearDiskCache to run off the main thread, so the subscription needs a background scheduler.
 */
package com.belvoro.player.activity.usercenter;

import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class SettingClearCacheSource implements ObservableOnSubscribe<Boolean> {
    final SettingActivity activity;

    SettingClearCacheSource(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> c) throws Exception {
        Glide.get(this.activity.activity).clearDiskCache();
        c.onNext(true);
        c.onComplete();
    }
}
