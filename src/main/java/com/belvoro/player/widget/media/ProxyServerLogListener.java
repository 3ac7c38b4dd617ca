package com.belvoro.player.widget.media;

import com.blankj.utilcode.util.W;
import com.belvoro.player.videocache.server.ProxyServerManager;

/**
 * Forwards proxy server callbacks to W: errors go to W.c, and start and stop go to W.b.
 */
class ProxyServerLogListener implements ProxyServerManager.ServerCallback {
    final DetailVideoPlayer player;

    ProxyServerLogListener(DetailVideoPlayer tv) {
        this.player = tv;
    }

    @Override
    public void onError(String message) {
        W.c(message);
    }

    @Override
    public void onStarted(String message) {
        W.b(message);
    }

    @Override
    public void onStop() {
        W.b("onServerStop");
    }
}
