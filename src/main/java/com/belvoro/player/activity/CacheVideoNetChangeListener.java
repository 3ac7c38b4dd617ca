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
        // activity.netType must be non-null here. Pause and resume react only to a status change,
        // since netType is updated last.
        if (!activity.netType.equals(netStatus)) {
            //切换到移动网络时提示并暂停
            if (!activity.mobilePlayAllowed && AppConfig.getInstance().mobileNetRemind && "MOBILE".equals(netStatus) && activity.player.isInPlayingState()) {
                activity.player.showMobileNetTip();
                activity.player.onVideoPause();
            }

            //切换到wifi自动播放
            if ("WIFI".equals(netStatus) && activity.player.isMobileNetTipShowing()) {
                activity.player.hideMobileNetTip();
                activity.player.onVideoResume();
            }
        }

        // Runs on every mobile or wifi callback during playback, including callbacks with no
        // status change.
        if (activity.netTipEnabled && activity.player.isInPlayingState() && ("MOBILE".equals(netStatus) || "WIFI".equals(netStatus))) {
            activity.showNetTip();
        }

        activity.netType = netStatus;
    }
}
