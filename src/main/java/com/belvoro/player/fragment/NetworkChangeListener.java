/*
 * Reacts to network type changes for the player. Moving to mobile data can pause playback and show
 * the Wi-Fi notice. Moving back to Wi-Fi hides the notice and resumes playback.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.config.AppConfig;
import com.belvoro.player.widget.media.CustomerPlayer;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

/**
 * 网络状态回调
 */
class NetworkChangeListener implements NetInfoModule.NetChangeListener{

    final InsightFragment fragment;

    NetworkChangeListener(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void changed(String type) {
        // Acts only when the type differs from the last stored one. The mobile pause also needs
        // the app-wide showMobileWarning setting and a video that is playing.
        if (!fragment.connectionType.equals(type)) {
            if (AppConfig.getInstance().showMobileWarning && "MOBILE".equals(type)) {
                CustomerPlayer player = fragment.videoPlayer.getVideoPlayer();
                if (player != null && player.getCurrentState() == CustomerPlayer.CURRENT_STATE_PLAYING) {
                    player.pauseAndShowWifiLayout();
                }
            }
            if ("WIFI".equals(type)) {
                CustomerPlayer player = fragment.videoPlayer.getVideoPlayer();
                if (player != null && player.isWifiLayoutShowing()) {
                    player.hideWifiLayout();
                    player.onVideoResume();
                }
            }
        }
        // Stored on every callback, so a repeated type (WIFI then WIFI) triggers nothing the
        // second time.
        fragment.connectionType = type;
    }
}
