/*
 * Full-screen playback screen for one video. parseIntent fills the movie id, video id, name, type,
 * data and path fields that the later setup reads, and initData requests play info for the current
 * video id. The response reaches bindVideoInfo, which either hands the sources to the cast control
 * view when casting or sets up the local player with a chosen quality source, a resume seek and a
 * network-dependent start. Episode switches, related-movie switches and auth refreshes reuse the
 * same request after saving the watch position. One shared error overlay is rewritten by each show
 * method.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.statistics.CountTimeActivity;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.videocache.server.ProxyServerManager;
import com.belvoro.player.widget.GuideView;
import com.belvoro.player.widget.VideoPlayerPopupManager;
import com.belvoro.player.widget.media.CastControlView;
import com.belvoro.player.widget.media.DefaultVideoPlayer;
import com.belvoro.player.widget.media.OrientationController;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds on the timed statistics activity: the scene id and scene name feed its reporting, and its
 * activity, timeObserver and addDisposable members are used throughout this class.
 */
public class VideoPlayerActivity extends CountTimeActivity {
    @BindView(R.id.video_player)
    DefaultVideoPlayer player;

    @BindView(R.id.txt_expire)
    TextView txtExpire;

    @BindView(R.id.txt_expire_share)
    TextView txtExpireShare;

    @BindView(R.id.share)
    ImageView imgShare;

    /**
     * Public, unlike the other bound views, so code outside this class can reach the cast button.
     */
    @BindView(R.id.cast)
    public ImageView imgCast;

    @BindView(R.id.next)
    ImageView next;

    @BindView(R.id.loading)
    View mLoadingProgressBar;

    @BindView(R.id.txt_choose_season)
    TextView chooseSeason;

    @BindView(R.id.img_setting)
    ImageView imgSetting;

    @BindView(R.id.rl_screen_shoot)
    RelativeLayout rlScreenShoot;

    @BindView(R.id.img_screen_shoot_result)
    ImageView imgScreenShootResult;

    @BindView(R.id.ll_error_tips)
    LinearLayout llErrorTips;

    @BindView(R.id.btn_error_confirm)
    Button btnErrorConfirm;

    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;

    @BindView(R.id.img_net_error)
    ImageView imgNetError;

    @BindView(R.id.img_screen_shoot)
    ImageView imgScreenShoot;

    @BindView(R.id.cast_control)
    CastControlView castControlView;

    @BindView(R.id.cast_txt_choose_season)
    TextView castTxtChooseSeason;

    @BindView(R.id.cast_img_next)
    ImageView castImgNext;

    /**
     * Built from the share image directory and a timestamped name when a screenshot is taken;
     * share-edit only shares it once the file exists as a regular file.
     */
    private String shotPath;
    /**
     * Not assigned in this class; direct share proceeds only when it is non-empty and can be
     * opened through the content resolver.
     */
    String shotUri;

    protected VideoPlayerPopupManager popupManager;
    protected String movieId;
    protected String movieName;
    protected String vid;
    protected String data;
    protected int videoType;
    protected NetInfoModule netInfoModule;
    /**
     * Seeded in initViews from the network module. bindVideoInfo compares it with "MOBILE" to
     * choose between holding playback, warning about data use, or starting directly.
     */
    protected String connectionType = "NORMAL";

    protected VideoBaseInfoModel videoInfo;
    protected OrientationController orientationController;
    /**
     * Copied from the first play entry each time a local source is set up.
     */
    protected int lid;
    protected String path;

    protected boolean seekPending;
    /**
     * Read from preferences in initViews, default true; when set, the resume seek is raised to at
     * least the head mark of the video.
     */
    protected boolean skipOpening = false;
    protected boolean continuePlay = false;
    /**
     * This flag, hasStarted and mobileNoticeShown are reset on every local setup, so a new episode
     * shows its notices again.
     */
    protected boolean wifiTipShown = false;
    /**
     * True when there is no logged-in user, no VIP type, or VIP type 2; cleared by a successful
     * result for request code 25.
     */
    protected boolean vipExpired = false;
    /**
     * True only when the relation model exists and has both a non-empty mid and a non-empty vid.
     */
    protected boolean hasRelation = false;
    protected boolean hasPermission = false;
    protected boolean hasStarted = false;
    protected boolean localCached = false;
    /**
     * -1 means no switch is pending; switchEpisode stores the target list index here before
     * requesting its play info.
     */
    protected int pendingEpisodeIndex = -1;
    /**
     * refreshAuth returns immediately unless this is set.
     */
    protected boolean needCheckAuth = false;
    protected boolean mobileNoticeShown = false;
    /**
     * Fallback returned by getCurrentPosition when the player or cast view reports 0; reset to 0
     * on every episode or relation switch so the old video's value is not reused.
     */
    protected int lastPosition = 0;
    // Set while the last play info request failed; a network change retries it.
    protected boolean videoInfoFailed;
    /**
     * Set in onPause and cleared in onResume.
     */
    protected boolean paused;

    @Override
    public String getSceneId() {
        // Sub-actions on this screen record their own ids under this scene: "5.2" for screenshots
        // and "5.3" for casting.
        return "5";
    }

    @Override
    public String getSceneName() {
        // Key/value pairs are written in order; "movie" carries the current position in seconds,
        // which comes from the cast view while casting.
        return StatisticsParams.toJson(new String[]{"mid", movieId, "vid", vid, "type", String.valueOf(videoType), "id", data, "movie", String.valueOf(getCurrentPosition())});
    }

    @Override
    protected void parseIntent() {
        // Without extras every field keeps its default, and loadVideoInfo later shows the network
        // error panel because vid is empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            movieId = bundle.getString(getString(R.string.intent_key_id));
            vid = bundle.getString(getString(R.string.intent_key_string));
            movieName = bundle.getString(getString(R.string.intent_key_name));
            videoType = bundle.getInt(getString(R.string.intent_key_type));
            data = bundle.getString(getString(R.string.intent_key_data));
            path = bundle.getString(getString(R.string.intent_key_path));
        }
    }

    @Override
    protected boolean isStatusBarColorEnabled() {
        // From API 21 the status and navigation bars are made transparent. The decor flags are
        // applied here as a side effect, and the method returns false.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Only the KITKAT-and-newer branch adds the immersive flag; both branches set the same raw
        // flag and the layout-hide-navigation flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    0x00000002
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    0x00000002
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_video;
    }

    @Override
    protected void initViews() {
        // INVISIBLE keeps the title's layout space; bindVideoInfo makes it visible again once a
        // non-empty name arrives.
        if (TextUtils.isEmpty(movieName)) {
            player.getTitleTextView().setVisibility(View.INVISIBLE);
        } else {
            player.getTitleTextView().setText(movieName);
        }
        // The player is always treated as full screen, and the orientation controller starts with
        // rotation and orientation changes turned off and portrait requested.
        player.setIfCurrentIsFullscreen(true);
        player.getBackButton().setOnClickListener(new VideoPlayerBackListener(this));
        player.getBackButton().setVisibility(View.VISIBLE);
        player.setNeedShowWifiTip(false);
        orientationController = new OrientationController(this, player);
        orientationController.setOrientationEnabled(false);
        orientationController.setRotateEnabled(false);
        orientationController.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        // All callbacks are wired here. The network module is created before connectionType is
        // read, because bindVideoInfo relies on that value being set when the first response
        // arrives.
        player.setVideoAllCallBack(new PlayerEventListener(this));
        player.setGSYVideoProgressListener(new VideoProgressListener(this));
        castControlView.setPlayerListener(new CastPlayerListener(this));
        netInfoModule = new NetInfoModule(getApplicationContext(), new NetChangeHandler(this));
        connectionType = netInfoModule.getCurrentConnectionType();
        // Both settings default to true when nothing is stored under "VideoPlayerSetting".
        Preferences prefs = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
        skipOpening = prefs.getBooleanWithDefault("player_setting_skip", true);
        continuePlay = prefs.getBooleanWithDefault("player_setting_continue", true);
    }

    void startPositionPolling() {
        // First tick after 5 seconds, then every 10 seconds on the computation scheduler,
        // delivered on the main thread to ProgressTickConsumer; addDisposable hands the
        // subscription to the base class.
        addDisposable(Observable.interval(5L, 10L, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ProgressTickConsumer(this))
                .subscribe());
    }

    @Override
    protected void initData() {
        SpannableStringBuilder text = new SpannableStringBuilder("试看5分钟，您的VIP会员已经到期，观看完整版需要继续开通会员服务");
        // Characters from index 27 up to 31 (end exclusive) take the highlight color; if the text
        // changes, these offsets must move with it.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_26E4BF)), 27, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtExpire.setText(text);
        UserEntity user = DaoManager.getLoginUser();
        vipExpired = user == null || user.getVipType() == null || user.getVipType() == 2;
        // Stored downloads play through the local proxy (the player's cache manager hands them to it).
        new ProxyServerManager(this).startProxy();
        // The request starts before showGuide, so the guide overlay is displayed while play info
        // is still loading.
        loadVideoInfo(vid);
        showGuide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 25 with RESULT_OK clears the expiry state and hides the error panel and the
        // share expiry hint.
        switch (requestCode) {
            case 25:
                if (resultCode == Activity.RESULT_OK) {
                    vipExpired = false;
                    llErrorTips.setVisibility(View.GONE);
                    txtExpireShare.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Every result, including code 25, is also passed to the share SDK so its own sharing
        // flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts a type-12 event bundle carrying the movie and video ids, so subscribers learn
        // which video was left.
        Bundle bundle = EventFactory.createBundle(12);
        bundle.putString(getString(R.string.intent_key_id), movieId);
        bundle.putString(getString(R.string.intent_key_string), vid);
        EventBus.getDefault().post(bundle);
        // The position is read and saved before release, while the player can still report it.
        saveProgress(getCurrentPosition(), getTotalDuration());
        // The callback is cleared before release, so release events do not reach
        // PlayerEventListener. The static display type and all video instances are then reset
        // globally, and the cast view and orientation listener are shut down.
        player.setVideoAllCallBack(null);
        player.release();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoManager.releaseAllVideos();
        castControlView.release();
        if (orientationController != null) {
            orientationController.disableOrientationListener();
        }
    }

    @OnClick(R.id.cast)
    public void onCastClicked() {
        // Records the cast tap under scene "5.3" before the permission check, so denied taps are
        // counted too.
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.3",
                "mid", movieId, "vid", vid, "version", "2.18.2"));
        UserEntity user = DaoManager.getLoginUser();
        // Casting is only offered to users whose VIP type is neither 1 nor 2
        if (user == null || user.getVipType() == null || user.getVipType() == 2 || user.getVipType() == 1) {
            showVipOnlyTip();
            return;
        }
        // Returns without feedback while play info has not arrived or has no play entries or
        // sources.
        if (videoInfo == null) {
            return;
        }
        if (ListUtils.isEmpty(videoInfo.getPlay())) {
            return;
        }
        // Only the first play entry is used. Casting asks for sources with false, while local
        // playback asks with true.
        VideoUrlModel playModel = videoInfo.getPlay().get(0);
        List<SwitchVideoModel> playList = playModel.getSwitchVideoModels(false);
        if (ListUtils.isEmpty(playList)) {
            return;
        }
        movieName = playModel.getNameChs();
        int index = findPlayIndex(playList);
        // For type id 2 the episode label is appended, so episode 3 gives the name followed by
        // "第3集"; other types use the name alone.
        String title = "第" + playModel.getEpisode() + "集";
        String name = 2 == TimeUtils.parseInt(playModel.getTypeid()) ? movieName.concat(title) : movieName;
        castControlView.setUp(playList, index, name, TimeUtils.parseInt(playModel.getSec()));
        // Casting resumes from the local position in seconds. The local player is paused before
        // casting starts, so both do not play at once.
        castControlView.setSeekOnStart(getCurrentPosition());
        updateSeasonViews(videoInfo, playModel, castTxtChooseSeason, castImgNext);
        player.onVideoPause();
        castControlView.startCast();
    }

    @OnClick({R.id.txt_choose_season, R.id.cast_txt_choose_season})
    public void onChooseSeasonClick() {
        if (popupManager == null) {
            // The popup manager is created lazily and shared by the season, setting, share and
            // screenshot actions.
            popupManager = new VideoPlayerPopupManager(this);
        }
        // Both season buttons, including the one on the cast controls, anchor the popup on
        // chooseSeason.
        popupManager.showSeasonPopup(chooseSeason);
    }

    @OnClick(R.id.img_setting)
    public void onImgSettingClick() {
        if (popupManager == null) {
            popupManager = new VideoPlayerPopupManager(this);
        }
        popupManager.onDismissClick(imgSetting);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While casting, volume keys that the cast view handles are consumed by returning true
        // instead of changing local volume; every other key goes to the default handling.
        if (castControlView != null && castControlView.isCasting() && castControlView.onVolumeKey(keyCode)) {

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @OnClick(R.id.ll_direct_share)
    public void onLlDirectShareClicked() {

        if (!TextUtils.isEmpty(shotUri)) {
            // The descriptor is opened only to confirm that the URI is still readable, and
            // try-with-resources closes it right away. If opening fails, a stack trace is printed
            // and no popup is shown.
            try (ParcelFileDescriptor pfd = activity.getContentResolver().
                    openFileDescriptor(Uri.parse(shotUri), "rw")) {
                if (popupManager == null) {
                    popupManager = new VideoPlayerPopupManager(this);
                }
                popupManager.showSharePopup(shotUri, rlScreenShoot);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The screenshot overlay is hidden whether or not sharing went ahead.
        rlScreenShoot.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_share_edit)
    public void onLlShareEditClicked() {
        File file = new File(shotPath);
        // Shares only when the screenshot file exists and is a regular file; the overlay is hidden
        // in either case.
        if (file.exists() && file.isFile()) {
            if (popupManager == null) {
                popupManager = new VideoPlayerPopupManager(this);
            }
            popupManager.shareMovie(shotPath);
        }
        rlScreenShoot.setVisibility(View.GONE);
    }

    @OnClick({R.id.next, R.id.cast_img_next})
    public void onNextClick() {
        if ((videoInfo != null) && ListUtils.isNotEmpty(videoInfo.getVideo())) {
            // Moves by list position found from vid, not by episode number. At the last item
            // nothing happens.
            int currentIndex = getCurrentEpisodeIndex();
            if (currentIndex + 1 < videoInfo.getVideo().size()) {
                switchEpisode(currentIndex + 1);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves before pausing so the stored position is where playback stopped; the network
        // module is paused alongside.
        saveProgress(getCurrentPosition(), getTotalDuration());
        player.onVideoPause();
        paused = true;
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Local playback resumes only when not casting, so returning to the app does not start a
        // second stream.
        if (castControlView == null || !castControlView.isCasting()) {
            player.onVideoResume();
        }
        paused = false;
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
    }

    @OnClick(R.id.rl_screen_shoot)
    public void onRlScreenShootClicked() {
        rlScreenShoot.setVisibility(View.GONE);
        // Resumes the playback that onScreenShootClick paused.
        player.onVideoResume();
    }

    @OnClick(R.id.img_screen_shoot)
    public void onScreenShootClick() {
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.2",
                "mid", movieId));
        player.onVideoPause();
        // The name is "IMG_" plus a yyyyMMdd_HHmmss timestamp plus ".jpg"; two shots in the same
        // second get the same path.
        String imageName = "IMG_" + com.blankj.utilcode.util.TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault())) + ".jpg";
        shotPath = FileUtil.getDirPath("shareImage") + File.separator + imageName;
        // Capture is asynchronous, and ScreenShotListener receives the result. Playback was paused
        // first so the frame stays put.
        player.taskShotPic(new ScreenShotListener(this));
    }

    @OnClick(R.id.share)
    public void onShareClick() {
        if (popupManager == null) {
            popupManager = new VideoPlayerPopupManager(this);
        }
        popupManager.shareMovie(path);
    }

    public VideoBaseInfoModel getVideoInfo() {
        return videoInfo;
    }

    public String getPath() {
        return path;
    }

    protected int getCurrentPosition() {
        // Returns seconds. The cast view value is used as is, while the player's milliseconds are
        // divided by 1000, so 125400 ms gives 125. A zero result, as before playback starts, falls
        // back to lastPosition.
        int position = 0;
        if (castControlView != null && castControlView.isCasting()) {
            position = castControlView.getCurrentPositionWhenPlaying();
        } else if (player != null) {
            position = player.getCurrentPositionWhenPlaying() / 1000;
        }
        if (position == 0) {
            position = lastPosition;
        }
        return position;
    }

    protected int getTotalDuration() {
        // Returns seconds, like getCurrentPosition. If it is still 0, as before the player is
        // prepared, the first play entry's "sec" is parsed instead, so "2700" gives 2700.
        int duration = 0;
        if (castControlView != null && castControlView.isCasting()) {
            duration = castControlView.getDuration();
        } else if (player != null) {
            duration = player.getDuration() / 1000;
        }
        if (duration == 0 && videoInfo != null && ListUtils.isNotEmpty(videoInfo.getPlay())) {
            VideoUrlModel playModel = videoInfo.getPlay().get(0);
            duration = TimeUtils.parseInt(playModel.getSec());
        }
        return duration;
    }

    protected int getCurrentEpisodeIndex() {
        // Returns the index of the current vid in the episode list, or 0 when it is not found or
        // the list is empty; an unknown vid therefore behaves like the first episode, and next
        // goes to index 1.
        if ((videoInfo != null) && ListUtils.isNotEmpty(videoInfo.getVideo())) {
            int size = videoInfo.getVideo().size();
            for (int i = 0; i < size; i++) {
                MovieSeasonModel seasonModel = videoInfo.getVideo().get(i);
                if (vid.equals(seasonModel.getVid())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getCover() {
        // Cover of the first play entry, or an empty string when there is none.
        if (videoInfo != null && ListUtils.isNotEmpty(videoInfo.getPlay())) {
            return videoInfo.getPlay().get(0).getVcover();
        }
        return "";
    }

    public String getVid() {
        return vid;
    }

    public boolean hasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        // Granting permission hides both expiry panels and resumes playback; revoking only stores
        // the flag.
        if (hasPermission) {
            llErrorTips.setVisibility(View.GONE);
            txtExpireShare.setVisibility(View.GONE);
            player.onVideoResume();
        }
    }

    protected void loadVideoInfo(String vid) {
        // An empty vid shows the network error panel instead of sending a request.
        if (TextUtils.isEmpty(vid)) {
            showNetworkError();
            return;
        }
        RequestModel params = new RequestModel();
        params.put("mid", movieId);
        params.put("vid", vid);
        // The callback is given the requested vid and this activity, and its result reaches
        // bindVideoInfo.
        ApiClient.getInstance().getVideoPlayInfo(params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VideoInfoCallback2(this, this, vid));
    }

    void bindVideoInfo(VideoBaseInfoModel info) {
        // The cache, permission and relation flags are set before branching, so both the cast path
        // and the local path leave them updated.
        videoInfo = info;
        localCached = info.getLocalCacheStatus() > 0;
        hasPermission = info.isHasPermissions();
        hasRelation = info.getRelationModel() != null && !TextUtils.isEmpty(info.getRelationModel().getMid()) &&
                !TextUtils.isEmpty(info.getRelationModel().getVid());
        // Casting path: the local player is not set up. An empty play list returns quietly without
        // showing an error panel.
        if (castControlView.isCasting()) {
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
            if (!ListUtils.isNotEmpty(info.getPlay())) {
                return;
            }
            VideoUrlModel playModel = info.getPlay().get(0);
            List<SwitchVideoModel> playList = playModel.getSwitchVideoModels(false);
            if (ListUtils.isNotEmpty(playList)) {
                movieName = playModel.getNameChs();
                int index = findPlayIndex(playList);
                String title = "第" + playModel.getEpisode() + "集";
                String name = 2 == TimeUtils.parseInt(playModel.getTypeid()) ? movieName.concat(title) : movieName;
                castControlView.setUp(playList, index, name, TimeUtils.parseInt(playModel.getSec()));
                // info.getDuration() is the saved resume point in seconds. Example with sec 2700
                // and no tail: tail = max(2646, 2580) = 2646; a resume point of 2630 is not below
                // 2616, so no seek is set, while 1200 gives a seek to 1200.
                int seek = TimeUtils.parseInt(info.getDuration());
                int tailSeconds = computeTailTime(TimeUtils.parseInt(playModel.getTail()), TimeUtils.parseInt(playModel.getSec()));
                if (skipOpening) {
                    seek = Math.max(TimeUtils.parseInt(info.getDuration()), TimeUtils.parseInt(playModel.getHead()));
                }
                if ((tailSeconds > 0 && seek < tailSeconds - 30) || tailSeconds <= 0 || TimeUtils.parseInt(playModel.getSec()) <= 0) {
                    castControlView.setSeekOnStart(seek);
                }
                updateSeasonViews(videoInfo, playModel, castTxtChooseSeason, castImgNext);
                castControlView.playSelected();
                // timeObserver may be null, in which case time counting is not started.
                if (timeObserver != null) {
                    timeObserver.startTimeCount();
                }
            }
            return;
        }
        if (ListUtils.isNotEmpty(info.getPlay())) {
            VideoUrlModel playModel = info.getPlay().get(0);
            List<SwitchVideoModel> playList = playModel.getSwitchVideoModels(true);
            if (ListUtils.isNotEmpty(playList)) {
                wifiTipShown = false;
                hasStarted = false;
                mobileNoticeShown = false;
                movieName = playModel.getNameChs();
                if (!TextUtils.isEmpty(movieName)) {
                    player.getTitleTextView().setVisibility(View.VISIBLE);
                }
                int index = findPlayIndex(playList);
                // The chosen source's file size is given to the player for its Wi-Fi prompt
                // layout.
                player.setFileSizeForWifiRl(playList.get(index).getFileSize());
                String title = "第" + playModel.getEpisode() + "集";
                String name = 2 == TimeUtils.parseInt(playModel.getTypeid()) ? movieName.concat(title) : movieName;
                player.setUpSource(playList, index, true, name);
                // Same seek rule as the cast path, except the player takes milliseconds, hence the
                // multiplication by 1000.
                int seek = TimeUtils.parseInt(info.getDuration());
                int tailSeconds = computeTailTime(TimeUtils.parseInt(playModel.getTail()), TimeUtils.parseInt(playModel.getSec()));
                if (skipOpening) {
                    seek = Math.max(TimeUtils.parseInt(info.getDuration()), TimeUtils.parseInt(playModel.getHead()));
                }
                if ((tailSeconds > 0 && seek < tailSeconds - 30) || tailSeconds <= 0 || TimeUtils.parseInt(playModel.getSec()) <= 0) {
                    player.setSeekOnStart(seek * 1000);
                }
                // Off Wi-Fi and not cached, the mobile-data notice holds playback when the global
                // setting asks for it. Otherwise a data-usage message is shown first.
                // Cached videos or Wi-Fi start normally.
                if (!localCached && AppConfig.getInstance().cellularPlayHint && "MOBILE".equals(connectionType)) {
                    player.pauseAndShowWifiLayout();
                } else if (!localCached && "MOBILE".equals(connectionType)) {
                    showErrorMessage("当前为非WiFi环境，请注意流量消耗");
                    player.startPlayLogic();
                } else {
                    player.startPlayLogic();
                }
                // Updates the local season and next controls; the cast path updates its own pair.
                updateSeasonViews(info, playModel, chooseSeason, next);
                if (timeObserver != null) {
                    timeObserver.startTimeCount();
                }
                // Expired users see the notice fully opaque, then fading out after a 5-second
                // delay; the view stays VISIBLE at alpha 0 afterwards.
                if (vipExpired) {
                    txtExpire.setVisibility(View.VISIBLE);
                    txtExpire.setAlpha(1.0f);
                    txtExpire.animate().alpha(0.0f).setStartDelay(5000).start();
                } else {
                    txtExpire.setVisibility(View.GONE);
                }
                lid = playModel.getLid();
                return;
            }
            // Reached when the play entry has no sources; a response with no play entries at all
            // ends the same way below.
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
            showNetworkError();
            return;
        }
        mLoadingProgressBar.setVisibility(View.INVISIBLE);
        showNetworkError();
    }

    public void switchEpisode(int index) {
        MovieSeasonModel item = videoInfo.getVideo().get(index);
        String targetVid = item.getVid();
        // Choosing the episode that is already playing does nothing.
        if (vid.equals(targetVid)) {
            return;
        }
        // Progress is saved under the old ids before the request. lastPosition is cleared so the
        // new episode does not fall back to the old position.
        saveProgress(getCurrentPosition(), getTotalDuration());
        timeObserver.stopTimeCount();
        lastPosition = 0;
        pendingEpisodeIndex = index;
        loadVideoInfo(targetVid);
    }

    public void switchToRelation() {
        saveProgress(getCurrentPosition(), getTotalDuration());
        timeObserver.stopTimeCount();
        lastPosition = 0;
        // Marks the switch with type 18 and keeps the previous movie id in data. data must be
        // assigned before movieId is overwritten. Needs videoInfo with a relation model, which
        // hasRelation reports.
        videoType = 18;
        data = movieId;
        RelationMovieModel relationModel = videoInfo.getRelationModel();
        movieId = relationModel.getMid();
        vid = relationModel.getVid();
        loadVideoInfo(vid);
    }

    void reportProgress(int seconds) {
        RequestModel params = new RequestModel();
        params.put("mid", movieId);
        params.put("vid", vid);
        // The argument is divided by 1000 before being sent as "sec", so 90000 is sent as 90.
        params.put("sec", seconds / 1000);
        ApiClient.getInstance().reportWatchProgress(params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new StatusCallback(this));
    }

    protected void refreshAuth() {
        if (!needCheckAuth) {
            return;
        }
        // Same request as loadVideoInfo, but through VideoInfoCallback without a vid and without
        // the empty-vid check.
        RequestModel params = new RequestModel();
        params.put("mid", movieId);
        params.put("vid", vid);
        ApiClient.getInstance().getVideoPlayInfo(params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VideoInfoCallback(this, this));
    }

    protected int findPlayIndex(List<SwitchVideoModel> playList) {
        String[] densities = getResources().getStringArray(R.array.density);
        if (densities.length > 0 && ListUtils.isNotEmpty(playList)) {
            // The preferred title defaults to densities[3]. A stored index from 1 to length-1
            // replaces it, while 0 or an out-of-range value keeps the default.
            String selected = densities[3];
            Preferences prefs = new Preferences();
            int index = prefs.openDefaultPrefs("VideoPlayerSetting").getInt("VIDEO_PLAYER_LIMIT_DENSITY_v1");
            if (index > 0 && index < densities.length) {
                selected = densities[index];
            }
            int resultIndex = 0;
            final int size = playList.size();
            for (int i = 0; i < size; i++) {
                // A locally cached source always wins over the preferred density
                if (playList.get(i).isLocalCache()) {
                    return i;
                }
                if (selected.equals(playList.get(i).getTitle())) {
                    // The last source whose title matches wins, and no match gives 0. For example,
                    // with titles [A, B] and B selected, 1 is returned unless A is locally cached.
                    resultIndex = i;
                }
            }
            return resultIndex;
        }
        return 0;
    }

    protected void updateSeasonViews(VideoBaseInfoModel info, VideoUrlModel playModel, TextView chooseSeason, ImageView next) {
        // For type id 2 the next button shows while the episode number is below the episode count:
        // episode 3 of 10 shows it, episode 10 of 10 hides it. A missing list counts as 1. Other
        // types hide both controls.
        if (2 == TimeUtils.parseInt(playModel.getTypeid())) {
            chooseSeason.setVisibility(View.VISIBLE);
            int index = TimeUtils.parseInt(playModel.getEpisode());
            int totalEpisodes = ListUtils.isNotEmpty(info.getVideo()) ? info.getVideo().size() : 1;
            if (index < totalEpisodes) {
                next.setVisibility(View.VISIBLE);
            } else {
                next.setVisibility(View.GONE);
            }
        } else {
            next.setVisibility(View.GONE);
            chooseSeason.setVisibility(View.GONE);
        }
    }

    protected void saveProgress(int position, int duration) {
        // Skips zero or negative positions and any position beyond the duration, including every
        // position when the duration is 0. It also does nothing when no user is logged in.
        if (position <= 0 || position > duration) {
            return;
        }
        UserEntity user = DaoManager.getLoginUser();
        if (user == null) {
            return;
        }
        // Saves the record locally first, then reports the records for this movie and video.
        VideoDownloadManager.saveWatchRecord(movieId, vid, position, duration);
        VideoDownloadManager.reportWatchRecords(movieId, vid);
    }

    protected void showGuide() {
        GuideView guideView = new GuideView(activity);
        // Returns when the guide view reports the key "VideoPlayerActivity" as already shown; show
        // is called with the same key.
        if (guideView.isShown("VideoPlayerActivity")) {
            return;
        }

        // Four hint images are placed at top centre, bottom centre, left middle and right middle,
        // each 30dp from its edge.
        ImageView imageView1 = new ImageView(activity);
        imageView1.setImageResource(R.mipmap.hint_play_01);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.topMargin = DensityUtils.dp2px(activity, 30.0F);

        guideView.addView(imageView1, layoutParams1);

        ImageView imageView2 = new ImageView(activity);
        imageView2.setImageResource(R.mipmap.hint_play_02);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.bottomMargin = DensityUtils.dp2px(activity, 30.0F);

        guideView.addView(imageView2, layoutParams2);

        ImageView imageView3 = new ImageView(activity);
        imageView3.setImageResource(R.mipmap.hint_play_03);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams3.leftMargin = DensityUtils.dp2px(activity, 30.0F);

        guideView.addView(imageView3, layoutParams3);

        ImageView imageView4 = new ImageView(activity);
        imageView4.setImageResource(R.mipmap.hint_play_04);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams4.rightMargin = DensityUtils.dp2px(activity, 30.0F);

        guideView.addView(imageView4, layoutParams4);

        guideView.show(activity, "VideoPlayerActivity");
    }

    public static void start(Context context, String movieId, String vid, String name) {
        // Defaults data to null, type to 0 and path to "0".
        start(context, movieId, vid, name, null, 0, "0");
    }

    public static void start(Context context, String movieId, String vid, String name, String data, int type, String path) {
        // Logged-out users go to login. Otherwise the movie detail screen opens with the true
        // flag, rather than this activity directly.
        if (DaoManager.isLoggedOut()) {
            LoginActivity.start(context);
            return;
        }
        MovieDetailActivity.start(context, movieId, vid, type, path, true);
    }

    /**
     * Returns the tail position; without one, the later of 98% of the length and two minutes before the end.
     */
    public static int computeTailTime(int tail, float totalTime) {
        // A positive tail is returned as is. With no tail, a total of 3000 gives max(2940, 2880) =
        // 2940 and a total of 100 gives max(98, -20) = 98; a total of 0 or less gives 0, which
        // callers treat as no tail.
        if (tail > 0) {
            return tail;
        }
        if (totalTime > 0) {
            return Math.max((int) (totalTime * 0.98), (int) (totalTime - 120));
        }
        return 0;
    }

    protected void showSpeedVipTip() {
        // All error panels share one overlay, and each show method rewrites its text, icon and
        // both click listeners, so the most recent call decides what the buttons do. This one does
        // not pause playback.
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new ErrorTipsHideListener(this));
        imgNetError.setVisibility(View.GONE);
        txtErrorTip.setText("倍速为VIP专属权益，使用倍速功能需成为正式付费会员");
        btnErrorConfirm.setText("开通会员");
        btnErrorConfirm.setOnClickListener(new ErrorTipsRentListener(this));
    }

    final void showOffShelf() {
        // Pauses playback and offers a back button; declared final, so subclasses cannot override
        // it.
        player.onVideoPause();
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new VideoPlayerClickListener(this));
        imgNetError.setVisibility(View.GONE);
        txtErrorTip.setText("该影片已下架");
        btnErrorConfirm.setText(R.string.back);
        btnErrorConfirm.setOnClickListener(new ErrorTipsCloseListener(this));
    }

    protected void showNetworkError() {
        // Pauses playback, shows the network icon and wires the button to RetryClickListener.
        player.onVideoPause();
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new EmptyClickListener(this));
        imgNetError.setVisibility(View.VISIBLE);
        txtErrorTip.setText("网络未连接，请检查网络设置");
        btnErrorConfirm.setText("刷新重试");
        btnErrorConfirm.setOnClickListener(new RetryClickListener(this));
    }

    protected void showVipOnlyTip() {
        // Shown for cast taps from users without an eligible VIP type; playback is not paused.
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new ErrorTipsDismissListener(this));
        imgNetError.setVisibility(View.GONE);
        txtErrorTip.setText("投屏为VIP专属权益，使用投屏功能需成为正式付费会员");
        btnErrorConfirm.setText("开通会员");
        btnErrorConfirm.setOnClickListener(new ErrorTipsPayListener(this));
    }

    protected void showTrialEnded() {
        // Playback is not paused here; the button is wired to VideoPlayerErrorClickListener.
        llErrorTips.setVisibility(View.VISIBLE);
        llErrorTips.setOnClickListener(new VideoPlayerClickListener2(this));
        imgNetError.setVisibility(View.GONE);
        txtErrorTip.setText("试看已经结束，观看完整版需要开通会员");
        btnErrorConfirm.setText("开通会员");
        btnErrorConfirm.setOnClickListener(new VideoPlayerErrorClickListener(this));
    }
}
