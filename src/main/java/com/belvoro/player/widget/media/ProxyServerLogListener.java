package com.belvoro.player.widget.media;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.videocache.server.ProxyServerManager;

/**
 * Forwards proxy server callbacks to LogUtils: errors go to LogUtils.e, and start and stop go to LogUtils.d.
 */
class ProxyServerLogListener implements ProxyServerManager.ServerCallback {
    final DetailVideoPlayer player;

    ProxyServerLogListener(DetailVideoPlayer tv) {
        this.player = tv;
    }

    @Override
    public void onError(String message) {
        LogUtils.e(message);
    }

    @Override
    public void onStarted(String message) {
        LogUtils.d(message);
    }

    @Override
    public void onStop() {
        LogUtils.d("onServerStop");
    }
}
