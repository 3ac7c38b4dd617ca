package com.belvoro.player.activity;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.videocache.server.ProxyServerManager;

/**
 * Each proxy server event only goes to LogUtils.d. onStop passes the fixed text "stop".
 */
class TestProxyListener implements ProxyServerManager.ServerCallback {
    final TestActivity activity;

    @Override
    public void onError(String msg) {
        LogUtils.d(new Object[]{msg});
    }

    @Override
    public void onStarted(String msg) {
        LogUtils.d(new Object[]{msg});
    }

    @Override
    public void onStop() {
        LogUtils.d(new Object[]{"stop"});
    }

    TestProxyListener(TestActivity activity) {
        this.activity = activity;
    }
}
