/*
 * Error callback for the settings screen's Rx subscriptions. Its accept does nothing, so a failure
 * is dropped and the screen is left unchanged.
 */
package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

/**
 * 忽略错误的回调
 */
class ErrorConsumer implements Consumer<Throwable> {
    private final SettingActivity activity;

    ErrorConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
