package com.belvoro.player.activity;

import com.blankj.utilcode.util.W;
import com.belvoro.player.videocache.server.ProxyServerManager;

/**
 * Each proxy server event only goes to W.b. onStop passes the fixed text "stop".
 */
class TestProxyListener implements ProxyServerManager.ServerCallback {
    final TestActivity activity;

    @Override
    public void onError(String msg) {
        W.b(new Object[]{msg});
    }

    @Override
    public void onStart(String msg) {
        W.b(new Object[]{msg});
    }

    @Override
    public void onStop() {
        W.b(new Object[]{"stop"});
    }

    TestProxyListener(TestActivity activity) {
        this.activity = activity;
    }
}
