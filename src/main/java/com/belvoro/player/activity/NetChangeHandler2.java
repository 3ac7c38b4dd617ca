/*
 * Reacts to network-type reports from the player library and compares each one with the activity's
 * stored connectionType. On a switch to mobile data, and only when the config's mobileNetworkTip
 * flag is on, it pauses a playing video and shows the Wi-Fi prompt. On a switch to Wi-Fi, it hides
 * that prompt and resumes the video. The stored type is overwritten on every callback, so the next
 * report is always compared with the previous one.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.AppConfig;
import com.belvoro.player.widget.media.CustomerPlayer;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class NetChangeHandler2 implements NetInfoModule.NetChangeListener {
    final InsightActivity activity;

    NetChangeHandler2(InsightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changed(String connectStatus) {
        // A repeated identical report skips both branches, so staying on "MOBILE" does not pause
        // the video again after the user resumes it.
        if (!activity.connectionType.equals(connectStatus)) {
            // pause a playing video when switching to mobile data
            if (AppConfig.getInstance().mobileNetworkTip && "MOBILE".equals(connectStatus)) {
                CustomerPlayer videoPlayer = activity.videoManager.getVideoPlayer();
                if (null != videoPlayer
                        && videoPlayer.getCurrentState() == CustomerPlayer.CURRENT_STATE_PLAYING)
                    videoPlayer.pauseAndShowWifiLayout();
            }
            if ("WIFI".equals(connectStatus)) {
                CustomerPlayer videoPlayer = activity.videoManager.getVideoPlayer();
                if(null != videoPlayer
                        && videoPlayer.isWifiLayoutShowing()) {
                    videoPlayer.hideWifiLayout();
                    videoPlayer.onVideoResume();
                }
            }
        }
        activity.connectionType = connectStatus;
    }

}
