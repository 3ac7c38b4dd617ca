/*
 * Plays an episode that may already be on the device. It reuses VideoPlayerActivity's player and
 * state but sets up its own views with fullscreen mode, fixed orientation and no cast button.
 * loadVideoInfo prefers a play record that VideoDownloadManager builds from the local download and
 * falls back to the parent's request when there is none. start() checks login, mid and vid before
 * opening the page, and isCacheReady decides whether a CacheTask counts as fully downloaded.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.widget.media.OrientationController;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.io.File;

/**
 * 已经下载过的影片播放页
 */

public class CacheVideoPlayerActivity extends VideoPlayerActivity {

    @Override
    protected void initViews() {
        if (TextUtils.isEmpty(movieName)) {
            // INVISIBLE keeps the title's space in the layout when there is no movie name.
            player.getTitleTextView().setVisibility(View.INVISIBLE);
        } else {
            player.getTitleTextView().setText(movieName);
        }
        player.setIfCurrentIsFullscreen(true);
        //设置返回按键功能
        player.getBackButton().setOnClickListener(new CacheVideoPlayerBackClickListener(this));
        player.getBackButton().setVisibility(View.VISIBLE);
        //是否需要根据网络状态改变进行提示
        player.setNeedShowWifiTip(false);
        // Orientation is fixed: orientation and rotation handling are both switched off and the
        // orientation is set to 1.
        orientationController = new OrientationController(this, player);
        orientationController.setOrientationEnabled(false);
        orientationController.setRotateEnabled(false);
        orientationController.setOrientation(1);
        //播放器状态监听
        player.setVideoAllCallBack(new CacheVideoPlayerListener(this));
        //播放进度监听
        player.setGSYVideoProgressListener(new CacheVideoProgressListener(this));

        // Network changes are reported to CacheVideoNetChangeListener; the current connection type
        // is read once, right after.
        netInfoModule = new NetInfoModule(getApplicationContext(), new CacheVideoNetChangeListener(this));

        connectionType = netInfoModule.getCurrentConnectionType();

        Preferences preferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
        // Both settings default to true when they have never been saved.
        skipOpening = preferences.getBooleanWithDefault("player_setting_skip", true);
        continuePlay = preferences.getBooleanWithDefault("player_setting_continue", true);
        //隐藏投屏
        imgCast.setVisibility(View.GONE);
    }

    /**
     * 缓存完成的剧集直接用本地记录播放，不需要网络；没有缓存完成时仍向服务器请求。
     */
    @Override
    protected void loadVideoInfo(String vid) {
        VideoBaseInfoModel info = VideoDownloadManager.buildLocalPlayInfo(movieId, vid);
        // A null result means there is no local record, so the parent method loads the episode
        // from the server.
        if (info == null) {
            super.loadVideoInfo(vid);
            return;
        }
        this.vid = vid;
        pendingEpisodeIndex = -1;
        bindVideoInfo(info);
    }

    /**
     * 打开播放页
     */
    public static void start(Context context, String mid, String vid, String movieName, String path) {
        // Uses source 19 and subId "0" as defaults.
        start(context, mid, vid, movieName, path, 19, "0");
    }

    public static void start(Context context, String mid, String vid, String movieName, String path, int source, String subId) {
        // A logged-out user is sent to LoginActivity instead; an empty mid or vid shows a toast
        // and nothing opens.
        if (DaoManager.isLoggedOut()) {
            LoginActivity.start(context);
            return;
        }
        if (TextUtils.isEmpty(mid)) {
            ToastUtils.show("mid缺失");
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            ToastUtils.show("vid缺失");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), mid);
        bundle.putString(context.getString(R.string.intent_key_string), vid);
        bundle.putString(context.getString(R.string.intent_key_name), movieName);
        bundle.putInt(context.getString(R.string.intent_key_type), source);
        bundle.putString(context.getString(R.string.intent_key_data), subId);
        bundle.putString(context.getString(R.string.intent_key_path), path);
        ActivityNavigator.startActivity(context, CacheVideoPlayerActivity.class, bundle);
    }

    public static boolean isCacheReady(CacheTask task) {
        // Ready only when every check passes: the task has a URL, both status and download status
        // equal 2, and a file exists at its path. A task with both statuses at 2 whose file has
        // been deleted returns false.
        if (task != null
                && !TextUtils.isEmpty(task.getUrl())
                && task.getStatus() != null
                && task.getStatus().intValue() == 2
                && task.getDownloadStatus() != null
                && task.getDownloadStatus().intValue() == 2
                && new File(task.getFilePath()).exists()) {
            return true;
        }
        return false;
    }
}
