/*
 * Receives a cache size string and shows it as the info text of the settings screen's clean-cache
 * row.
 */
package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

/**
 * 显示缓存数目回调
 */
class CacheSizeConsumer implements Consumer<String> {
    private final SettingActivity activity;

    CacheSizeConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String result) throws Exception {
        activity.linearCleanCache.txtInfo.setText(result);
    }
}
