/*
 * Responds to network status changes during cached-video playback by reading and writing the
 * activity's fields directly. When the status actually changes, switching to mobile pauses a
 * playing video and shows the Wi-Fi layout, unless the video is cached locally or mobile reminders
 * are off, and switching to Wi-Fi resumes a video paused that way. Separately, it retries
 * authorization while the earlier video info request has failed.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.AppConfig;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class CacheVideoNetChangeListener implements NetInfoModule.NetChangeListener {

    final CacheVideoPlayerActivity activity;
    CacheVideoNetChangeListener(CacheVideoPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void changed(String netStatus) {
        // activity.connectionType must be non-null here. Pause and resume react only to a status change,
        // since netType is updated last.
        if (!activity.connectionType.equals(netStatus)) {
            //切换到移动网络时提示并暂停
            if (!activity.localCached && AppConfig.getInstance().mobileNetRemind && "MOBILE".equals(netStatus) && activity.player.isInPlayingState()) {
                activity.player.pauseAndShowWifiLayout();
                activity.player.onVideoPause();
            }

            //切换到wifi自动播放
            if ("WIFI".equals(netStatus) && activity.player.isWifiLayoutShowing()) {
                activity.player.hideWifiLayout();
                activity.player.onVideoResume();
            }
        }

        // This check runs on every callback, not only on a change, so each "MOBILE" or "WIFI"
        // report while playing retries authorization for as long as videoInfoFailed stays true.
        if (activity.videoInfoFailed && activity.player.isInPlayingState() && ("MOBILE".equals(netStatus) || "WIFI".equals(netStatus))) {
            activity.refreshAuth();
        }

        activity.connectionType = netStatus;
    }
}
