package com.belvoro.player.activity;

import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.widget.media.NoOpPlayerCallback;

/**
 * Player events for InsightActivity: rotation follows the device once playing, and back to
 * portrait leaves fullscreen.
 */
class PlayCallback extends NoOpPlayerCallback {
    final InsightActivity activity;

    PlayCallback(InsightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (activity.orientationListener != null) {
            activity.orientationListener.enable();
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        activity.isFullscreen = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        activity.isFullscreen = false;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A broken cached copy is removed, so the next play uses the network.
        VideoDownloadManager.deleteInsightFile(url);
    }
}
