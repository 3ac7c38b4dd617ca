/*
 * Shows a movie's preview detail page with an embedded video player on phones, on top of the page
 * content that MovieDetailInfoActivity fills in. parseIntent reads the movie id, video id, title
 * and autoplay flag. initViews wires the player's back button, fullscreen handling, orientation
 * handling and a network-change watcher. loadMovieDetail then requests play urls, and
 * startPlayback either starts the first source or holds it. While the screen lives, a timer
 * reports the watch position. Pause, resume and release go to whichever player is active, the
 * embedded one or its full-window copy, and isPrepared and isPaused gate release and rotation
 * handling.
 */
package com.belvoro.player.activity.moviedetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.utils.DeviceUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.widget.AspectRatioFrame;
import com.belvoro.player.widget.media.DetailVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 预映详情
 */
public class PreviewDetailActivity extends MovieDetailInfoActivity  {
    @BindView(R.id.player)
    DetailVideoPlayer player;
    /**
     * Video id from the launch extras, sent as vid with the play-url request and with every
     * progress report.
     */
    private String videoId ;
    private String title;
    /**
     * Last play-url response, stored when loadMovieDetail succeeds.
     */
    private VideoBaseInfoModel detailModel;
    @BindView(R.id.loading)
    View mLoadingProgressBar;
    @BindView(R.id.frame_player)
    AspectRatioFrame framePlayer;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    /**
     * Set once the player reports onPrepared. Until then onDestroy skips release and rotations are
     * not forwarded to the player.
     */
    private boolean isPrepared;
    /**
     * True between onPause and onResume, so a rotation while paused does not switch the player to
     * fullscreen.
     */
    private boolean isPaused;
    private OrientationUtils orientationUtils;
    private NetInfoModule netInfoModule;
    /**
     * Last seen connection type. The listener pauses only when the type changes to MOBILE, so
     * repeated MOBILE callbacks do not pause again. It is replaced by the current type at the end
     * of initViews.
     */
    private String networkType = "NORMAL";
    /**
     * Mobile data warning setting, read at the end of initViews with a default of true. When true,
     * playback on a MOBILE connection is held behind the Wi-Fi layout instead of starting.
     */
    private boolean mobilePlayAlter = false;

    public static void launch(Context context, String mid, String vid, String mname, View view) {

    }

    @Override
    protected void parseIntent() {
        // Without extras, the ids stay null and the fields keep whatever they held before.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            movieId = extras.getString(getString(R.string.intent_key_id));
            videoId = extras.getString(getString(R.string.intent_key_data));
            title = extras.getString(getString(R.string.intent_key_string));
            autoPlay = extras.getBoolean(getString(R.string.intent_key_boolean),false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_preview_detail_info;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Back presses go through onBackPressed, so fullscreen and landscape are left before the
        // screen closes.
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        player.getBackButton().setVisibility(View.VISIBLE);

        //init orientation utils
        orientationUtils = new OrientationUtils(this, player);
        // Rotation following stays off until onPrepared turns it on, so turning the device before
        // the video loads does not force fullscreen.
        orientationUtils.setEnable(false);

        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
                isPrepared = true;
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // The status-bar margin added to the top bar in initViews is removed in
                // fullscreen; onQuitFullscreen adds it back.
                BarUtils.subtractMarginTopEqualStatusBarHeight(player.findViewById(R.id.layout_top));
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (orientationUtils != null) {
                    // Returns to portrait before the top bar margin is restored.
                    orientationUtils.backToProtVideo();
                }
                BarUtils.addMarginTopEqualStatusBarHeight(player.findViewById(R.id.layout_top));
            }
        });

        //全屏按钮
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles through orientationUtils rather than switching the player
                // directly, so orientation and fullscreen stay in step.
                orientationUtils.resolveByClick();
            }
        });

        //关闭全屏动画
        player.setShowFullAnimation(false);
        //不显示流量提示
        player.setNeedShowWifiTip(false);
        // Pushes the top bar below the status bar for the starting portrait layout.
        BarUtils.addMarginTopEqualStatusBarHeight(player.findViewById(R.id.layout_top));
        netInfoModule = new NetInfoModule(getApplicationContext(), new NetInfoModule.NetChangeListener() {
            @Override
            public void changed(String netType) {
                if (!networkType.equals(netType)) {
                    //用户设置要提示流量才提示
                    if (mobilePlayAlter
                            && "MOBILE".equals(netType)){
                        // Goes through getActivePlayer, so the pause reaches the full-window
                        // player when in fullscreen.
                        getActivePlayer().pauseAndShowWifiLayout();
                    }
                }
                networkType = netType;
            }
        });
        // Seeds networkType with the current connection, so the listener only acts on a real
        // change from it.
        networkType = netInfoModule.getCurrentConnectionType();
        mobilePlayAlter = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting").getBooleanWithDefault("mobile_player_alter", true);
    }

    @Override
    protected void initData() {
        super.initData();

        //平板不显示播放窗口
        if (DeviceUtils.isTablet()) {
            // Tablets get the cover and title instead of the player frame; startPlayback also
            // returns early on tablets.
            framePlayer.setVisibility(View.GONE);
            viewTitleBg.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            imgCover.setVisibility(View.VISIBLE);
        }

        // The timer starts on every device type and is registered through addDisposable.
        startProgressTimer();
    }

    @Override
    protected void loadMovieDetail() {
        // After the base class's own loading, requests the play urls for this movie and video with
        // the same ids.
        super.loadMovieDetail();
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        requestModel.put("vid", videoId);

        ApiClient.getInstance().getPlayUrl(requestModel.getPriParams())
                .compose(RxSchedulers.<VideoBaseInfoModel>ioToMain())
                .subscribe(new HttpObserver<VideoBaseInfoModel>(this, false, true) {
                    @Override
                    protected void onSuccess(VideoBaseInfoModel model) {
                        detailModel = model;
                        // The page is filled by the detail request above, so it still fills in
                        // when there is no source or on tablets.
                        startPlayback(model);
                    }
                });
    }

    private void startPlayback(VideoBaseInfoModel model) {
        //平板不加载视频
        if (DeviceUtils.isTablet()) {
            return;
        }
        // Only the first play entry is used. An empty list, or a null getMostQuiteUrl result,
        // falls to the no-source branch.
        SwitchVideoModel switchVideoModel = ListUtils.isNotEmpty(model.getPlay()) ? model.getPlay().get(0).getMostQuiteUrl() : null;
        if (switchVideoModel != null) {
            player.setUp(switchVideoModel.getUrl(), false, model.getPlay().get(0).getNameChs());
            // With the warning enabled on mobile data, the source is set up but held behind the
            // Wi-Fi layout.
            if (mobilePlayAlter
                    && "MOBILE".equals(networkType)){
                player.pauseAndShowWifiLayout();
            } else {
                player.startPlayLogic();
            }
        } else {
            // Hides the loading indicator because nothing will play, then tells the user there is
            // no source.
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
            ToastUtils.show("暂无片源");
        }
    }

    @Override
    protected void onPause() {
        // Pauses the active player and the network watcher before super.onPause. isPaused is set
        // at the end, so onConfigurationChanged ignores rotations from then on.
        getActivePlayer().onVideoPause();
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        super.onPause();

        isPaused = true;

    }


    @Override
    protected void onResume() {
        // onVideoResume(false) resumes the active player, and the network watcher resumes with it.
        getActivePlayer().onVideoResume(false);
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }

        super.onResume();
        isPaused = false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only if it ever prepared. The orientation listener is released
        // whenever it was created.
        if (isPrepared) {
            getActivePlayer().release();
        }
        if (orientationUtils != null){
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Goes back to portrait first. If backFromWindowFull reports it left window
            // fullscreen, the back press ends there; otherwise the activity handles it normally.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    private DetailVideoPlayer getActivePlayer() {
        // In fullscreen the video runs in a separate full-window player. Callers use this method
        // so that pause, resume, release and the Wi-Fi pause reach the visible player.
        if (player.getFullWindowPlayer() != null)  {
            return (DetailVideoPlayer) player.getFullWindowPlayer();
        }
        return player;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPrepared && !isPaused) {
            player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    /**
     * 开启进度回报定时器
     */
    private void startProgressTimer() {
        // First tick after 5 seconds, then every 10, so reports are attempted at 5 s, 15 s, 25 s
        // and so on.
        addDisposable(Observable.interval(5, 10, TimeUnit.SECONDS).subscribe(new
                Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        LogUtils.d(i + "");

                        if (player.getCurrentPlayer() != null) {
                            int currentPosition = player.getCurrentPositionWhenPlaying();
                            int duration = player.getDuration();
                            // Durations under 1000 ms are skipped, as are positions at 0 or at the
                            // end.
                            if (duration < 1000) return;
                            if (currentPosition > 0 && currentPosition < duration) {
                                reportProgress(currentPosition);
                            }
                        }
                    }
                }));
    }

    /**
     * Position arrives in milliseconds and is sent as whole seconds; for example, 65432 ms becomes
     * sec 65. The response is not used.
     */
    private void reportProgress(int second ) {
        RequestModel param = new RequestModel();
        param.put("mid", movieId);
        param.put("vid", videoId);
        param.put("sec", second / 1000);
        ApiClient.getInstance().reportWatchProgress(param.getPriParams())
                .compose(RxSchedulers.<StatusModel>ioToMain())
                .subscribe(new HttpObserver<StatusModel>() {
                    @Override
                    protected void onSuccess(StatusModel model) {

                    }

                });
    }
}
