/*
 * On a switch to mobile data it pauses all cache tasks when the player_setting_cache preference is
 * on, which is the default. On a switch to Wi-Fi it restores tasks through VideoDownloadManager.
 */
package com.belvoro.player.download;

import com.belvoro.player.utils.Preferences;
import com.belvoro.player.videocache.CacheManager;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class NetChangeHandler implements NetInfoModule.NetChangeListener {

    final VideoDownloadManager owner;
    boolean isRunning;

    NetChangeHandler(VideoDownloadManager owner) {
        this.owner = owner;
        isRunning = false;
    }

    @Override
    public void changed(String status) {
        // Ignores a change that arrives while another one is still being handled.
        if (isRunning) {
            return;
        }
        isRunning = true;
        if ("MOBILE".equals(status)) {
            if(new Preferences().openDefaultPrefs("VideoPlayerSetting").getBooleanWithDefault("player_setting_cache",true)) {
                CacheManager.getInstance().pauseAll(true);
            }
        } else if ("WIFI".equals(status)) {
            VideoDownloadManager.restoreTasks();
        }
        isRunning = false;
    }
}
