/*
 * Reacts to network-type changes for VideoPlayerActivity by pausing or resuming its player and by
 * retrying auth after a failed video info request.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.AppConfig;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class NetChangeHandler implements NetInfoModule.NetChangeListener {
    final VideoPlayerActivity activity;

    NetChangeHandler(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changed(String netType) {
        //播放器处理
        if (!this.activity.connectionType.equals(netType)) {
            // Pauses only on a change to mobile data while playing, when the video is not cached
            // locally and the mobile-network hint is on.
            boolean isPause = !this.activity.localCached && AppConfig.getInstance().mobileNetHint && "MOBILE".equals(netType) && this.activity.player.isInPlayingState();
            if (isPause) {
                this.activity.player.pauseAndShowWifiLayout();
                this.activity.player.onVideoPause();
            }

            // A change to Wi-Fi while the Wi-Fi prompt is showing hides the prompt and resumes
            // playback.
            if ("WIFI".equals(netType) && this.activity.player.isWifiLayoutShowing()) {
                this.activity.player.hideWifiLayout();
                this.activity.player.onVideoResume();
            }
        }

        // Retries auth on any mobile or Wi-Fi callback, whether or not the type changed, while the
        // info request has failed and the player is playing.
        if (this.activity.videoInfoFailed && this.activity.player.isInPlayingState() && ("MOBILE".equals(netType) || "WIFI".equals(netType))) {
            this.activity.refreshAuth();
        }

        // Stored last so the comparison above sees the previous type.
        this.activity.connectionType = netType;
    }
}
