/*
 * Stacks a local video player and a cast control view in one frame layout, and drives playback of
 * a movie's episodes and trailers through them, along with casting, fullscreen, caching and
 * sharing. A normal load starts in playVideo or playEpisode. Either one saves the current watch
 * record and requests a play URL; onVideoInfoLoaded then picks a quality, a start offset and the
 * mobile-data handling, and starts the local player or the cast view. The fields videoInfo,
 * movieId, videoId, isPreview, isFullscreen and errorState are shared by nearly every method.
 * errorState selects the overlay that restoreErrorState re-applies after fullscreen changes, and
 * canResume checks it before any resume. onPause, onResume, onActivityResult and release are
 * public hooks for the host's lifecycle.
 */
package com.belvoro.player.widget.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.ShareCustomModelActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.adapter.detail.SelectableSeasonAdapter;
import com.belvoro.player.adapter.detail.VideoSeasonChooseAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DensityListModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.PreviewItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.statistics.CountTimeObserver;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 带投屏控制的播放器 组
 */
@SuppressLint("SourceLockedOrientationActivity")
public class PlayerWithCastGroup extends FrameLayout implements View.OnClickListener {

    /**
     * The three orientation constants match the values that enterFullscreen and exitFullscreen
     * write into orientationMode.
     */
    private static final int ORIENTATION_PORTRAIT = 0;
    private static final int ORIENTATION_LANDSCAPE = 1;
    private static final int ORIENTATION_REVERSE_LANDSCAPE = 2;

    //是否全屏
    boolean isFullscreen = false;

    //播放器
    DetailVideoPlayer player;
    /**
     * Cast view, added above the player with the same full size but hidden until casting starts;
     * isCasting and the position and duration getters consult it first.
     */
    CastControlView castControl;
    //控制
    View loadingView;
    ImageView nextButton;
    ImageView shareButton;
    TextView seasonButton;
    /**
     * Trailer being played while isPreview is true; playPreview compares it and previewIndex with
     * the new request, so repeating the same trailer is a no-op.
     */
    PreviewItemModel previewItem;
    int previewIndex;

    /**
     * Ids of the episode being played; getIndex and playEpisode look up videoId in videoInfo's
     * episode list, and saveWatchRecord stores records under both.
     */
    String movieId, videoId;
    /**
     * Image URL used by the two screenshot share actions; both skip sharing when it is empty and
     * still hide the screenshot layout.
     */
    String shareUrl;
    /**
     * Last play-URL response, replaced in onVideoInfoLoaded; its first play entry supplies the
     * titles, qualities and durations used for casting, sharing and caching.
     */
    VideoBaseInfoModel videoInfo;
    //屏幕方向监听器
    OrientationEventListener orientationListener;
    /**
     * Watch-time counter, registered with the detail activity's lifecycle in init and removed in
     * release; every episode switch stops it and each successful load starts it again.
     */
    CountTimeObserver timeObserver;

    //选集浮窗
    PopupWindow seasonPopup;
    //清晰度浮窗
    PopupWindow densityPopup;
    /**
     * Cache popup used when the movie has no episode list; it lists the qualities of the single
     * source.
     */
    PopupWindow sourcePopup;
    /**
     * Cache popup for movies with episodes; refreshSeasonItem and refreshCacheCount update it only
     * while it is showing.
     */
    PopupWindow seasonCachePopup;
    /**
     * errorTips and the three views after it form the overlay shared by every show*Tip and error
     * method; each method sets their text, visibility and click handlers itself.
     */
    LinearLayout errorTips;
    ImageView netErrorIcon;
    TextView errorText;
    Button errorConfirmButton;

    /**
     * Screenshot result layout; while it is visible canResume returns false, so the player stays
     * paused until the layout is tapped or a share action hides it.
     */
    RelativeLayout screenShootLayout;
    ImageView screenShootButton;
    ImageView screenShootResult;
    LinearLayout directShareLayout;
    LinearLayout shareEditLayout;

    //分享操作面板
    FrameLayout autoPopFrame;
    /**
     * Share target list inside autoPopFrame; showSharePanel sets its adapter only once.
     */
    RecyclerView shareRecycler;

    ImageView castButton;
    ImageView cacheButton;
    ImageView eggButton;
    /**
     * castNextButton and castSeasonButton are the cast view's counterparts of nextButton and
     * seasonButton, sharing the same click cases in onClick.
     */
    ImageView castNextButton;
    TextView castSeasonButton;
    /**
     * sharePopup serves screenshot sharing and shareWindow serves trailer sharing; both inflate
     * the same layout but attach different item listeners.
     */
    PopupWindow sharePopup;
    PopupWindow shareWindow;
    /**
     * Handler for the play-error confirm button; showPlayError reads whatever it holds at that
     * moment, so setServerErrorForCallBack must run first.
     */
    View.OnClickListener retryListener;
    //屏幕朝向 0 竖屏 1 横屏 2 反向横屏
    int orientationMode = 0;
    //是否进入过全屏
    boolean enteredFullscreen = false;
    /**
     * pendingRotate and exitPending are plain flags; enterFullscreenByUser clears exitPending
     * before entering fullscreen.
     */
    boolean pendingRotate = false;
    boolean exitPending = false;
    //播放位置(秒)
    protected int lastPosition = 0;
    /**
     * -1 until the first load, 0 for normal playback, and 1 to 6 for the overlays that
     * restoreErrorState switches on; canResume allows resuming only while it is 0 or below.
     */
    int errorState = -1;

    /**
     * hasStartedPlay and the other flags below hold playback state for this group only.
     */
    boolean hasStartedPlay;
    /**
     * Parent and layout params captured in enterFullscreen so that exitFullscreen can put the
     * group back exactly where it was.
     */
    private ViewGroup originalParent;
    private ViewGroup.LayoutParams originalLayoutParams;

    /**
     * Set from NetInfoModule in init and compared with "WIFI" and "MOBILE"; the starting value
     * matches neither, so until init sets it the default quality is the mobile one and no mobile
     * prompt appears.
     */
    String connectionType = "NORMAL";
    /**
     * Both settings are read once in init with a default of true; autoSkipIntro moves the start
     * offset past the intro in onVideoInfoLoaded.
     */
    boolean autoSkipIntro = false;
    boolean autoContinue = false;
    /**
     * Set by the detail before its own first play, when Wi-Fi autoplay is off in the settings. The
     * next load or failed request clears it, so only that play can wait for the play tap.
     */
    public boolean firstPlayWaits = false;

    boolean skipTipShown = false;
    /**
     * Reset to false on each successful load in onVideoInfoLoaded.
     */
    boolean densityChanged = false;
    /**
     * Index into densityList of the quality currently picked in the cache popup;
     * showSeasonCachePopup resets it to 0 on every show.
     */
    int densityIndex;
    /**
     * True when the loaded video reports a local cache status above 0; it suppresses the
     * mobile-data prompts and the Wi-Fi wait for the play tap.
     */
    boolean isLocallyCached = false;
    /**
     * Episode index saved by playEpisode before its URL request; other switches reset it to -1.
     */
    int pendingSeekIndex = -1;
    /**
     * Gate for reloadPlayUrl, which does nothing while this is false.
     */
    boolean needReload = false;

    /**
     * Quality list rebuilt from the first play entry each time either cache popup is shown; both
     * density adapters read it.
     */
    List<DensityListModel> densityList;
    /**
     * Network watcher created in init; onPause and onResume forward the host's pause and resume to
     * it.
     */
    private NetInfoModule netInfo;
    boolean inBackground;
    /**
     * Activity content view that the group moves into for fullscreen; it is looked up once and
     * then reused.
     */
    private ViewGroup fullscreenParent;
    /**
     * System UI flags saved on entering fullscreen and restored through showNavKey on exit.
     */
    private int originalUiVisibility;
    boolean needsCacheTip = false;
    /**
     * Computed once in init from the login user; when true, each successful local load shows the
     * five-minute trial toast, and a successful result with request code 25 clears it.
     */
    boolean trialLimited = false;

    /**
     * Per-episode cache states for movieId, fetched again each time a season popup opens so that
     * the badges match the download manager.
     */
    ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap;
    /**
     * Set when the user jumps to the egg point; each successful local load clears it.
     */
    boolean eggShown = false;

    //是否在播放预告片
    boolean isPreview = false;
    private View.OnClickListener enterClickListener;

    private View.OnClickListener quitClickListener;

    /**
     * Listeners are built at construction and hold this group; init attaches them to the player
     * and cast view, and release detaches the video callback before releasing the player.
     */
    private NoOpPlayerCallback videoCallback = new PlayerGroupCallback(this);
    private GSYVideoProgressListener progressCallback = new PlaybackProgressListener(this);
    private CastCallback castListener = new CastPlayerListenerImpl(this);

    /**
     * Each constructor delegates down to the three-argument one, so init runs exactly once per
     * instance.
     */
    public PlayerWithCastGroup(@NonNull Context context) {
        this(context, null);
    }


    /**
     * Free space on the data partition in GiB as a float, for example 8589934592 bytes gives 8.0.
     * Below API 18 it multiplies the free block count by the block size instead of reading the
     * byte count directly.
     */
    public static float getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long availableSize;
        //兼容旧版本
        if (Build.VERSION.SDK_INT >= 18) {
            availableSize = stat.getAvailableBytes();
        } else {
            long availableCount = stat.getAvailableBlocks();
            availableSize = stat.getBlockSize() * availableCount;
        }
        return availableSize / 1024f / 1024f / 1024f;
    }

    /**
     * Forwards the paused flag to the detail activity's scroll padding; in any other host it does
     * nothing.
     */
    final void setVideoPauseForScrollState(boolean pause) {
        Context context = getContext();
        if (context instanceof MovieDetailActivity) {
            ((MovieDetailActivity) context).updateScrollPadding(pause);
        }
    }

    public VideoBaseInfoModel getBaseInfoModel() {
        return videoInfo;
    }


    public PlayerWithCastGroup(@NonNull Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    /**
     * These constants carry the same 0 to 6 values that errorState takes and that
     * restoreErrorState maps to overlays.
     */
    private final int stateIndexNormal = 0;
    private final int stateIndexTrialEnded = 1;
    private final int stateIndexOffShelf = 2;
    private final int stateIndexPlayError = 3;
    private final int stateIndexCastVip = 4;
    private final int stateIndexSpeedVip = 5;
    private final int stateIndexTrailerEnd = 6;

    public PlayerWithCastGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onClick(View view) {
        // One handler serves every control, including the cast view's copies, which is why the
        // next and season cases each list two ids.
        switch (view.getId()) {
            case R.id.cast:
                startCast();
                break;
            case R.id.cast_img_next:
            case R.id.next:
                // Moves to the following entry in the episode list only when there is one; on the
                // last episode the tap does nothing.
                if (videoInfo != null && ListUtils.isNotEmpty(videoInfo.getVideo())) {
                    int nextIndex = getIndex() + 1;
                    if (nextIndex < videoInfo.getVideo().size()) {
                        playEpisode(nextIndex);
                    }
                }
                break;
            case R.id.cast_txt_choose_season:
            case R.id.txt_choose_season:
                showSeasonPopup(view);
                break;
            case R.id.img_cache:
                showCachePopup();
                break;
            case R.id.img_egg:
                jumpToEgg();
                break;
            case R.id.img_screen_shoot:
                takeScreenShot();
                break;
            case R.id.ll_direct_share:
                shareScreenShotDirectly();
                break;
            case R.id.ll_share_edit:
                shareScreenShotWithEdit();
                break;
            // Tapping the screenshot result closes it and resumes only when no other overlay, cast
            // or Wi-Fi prompt is blocking playback.
            case R.id.rl_screen_shoot:
                screenShootLayout.setVisibility(GONE);
                if (canResume()) {
                    player.onVideoResume();
                }
                break;
            case R.id.share:
                // A trailer opens the trailer share window and skips the movie share below;
                // otherwise sharing needs at least one play entry.
                if (isPreview && previewItem != null) {
                    showShareWindow();
                    break;
                }
                if (videoInfo != null && ListUtils.isNotEmpty(videoInfo.getPlay())) {
                    shareMovie("");
                }
                break;
            default:
                break;
        }
    }

    //切换至后台
    public void onPause() {
        // Saves the watch record before pausing, while the player still reports its live position.
        LogUtils.d(new Object[]{"onPause", getCurrentPosition(), getDuration()});
        saveWatchRecord(getCurrentPosition(), getDuration());
        player.onVideoPause();
        inBackground = true;
        if (netInfo != null) {
            netInfo.onHostPause();
        }
    }

    public void onResume() {
        // Resumes only when canResume allows it, but still clears inBackground and resumes the
        // network watcher in every case.
        if (canResume()) {
            player.onVideoResume();
            setVideoPauseForScrollState(false);

        }
        inBackground = false;
        if (netInfo != null) {
            netInfo.onHostResume();
        }
    }

    public void takeScreenShot() {
        // Logs the screenshot event, pauses so the frame stays still, then asks the player to grab
        // the picture; ScreenShotListener receives the result.
        DaoManager.saveJsonRecord(
                StatisticsParams.buildRecord("scene_id", "5.2"
                        , "mid", movieId));
        player.onVideoPause();
        player.taskShotPic(new ScreenShotListener(this));
    }

    public void resumePlay() {
        // Does nothing while casting; otherwise hides the replay layout and resumes only if
        // canResume allows it.
        if (!isCasting()) {
            player.hideReplayLayout();
            if (canResume()) {
                player.onVideoResume();
                setVideoPauseForScrollState(false);

            }
        }
    }

    public void shareScreenShotWithEdit() {
        if (!TextUtils.isEmpty(shareUrl)) {
            shareMovie(shareUrl);
        }
        screenShootLayout.setVisibility(GONE);
    }

    /**
     * Requests the play URL for vid under the current movieId; the response goes to
     * VideoInfoRequest with this group and the activity. An empty vid sends nothing. The context
     * must be a BaseActivity because of the cast.
     */
    void requestPlayUrl(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        RequestModel reqModel = new RequestModel();
        reqModel.put("mid", movieId);
        reqModel.put("vid", vid);
        ApiClient.getInstance().getPlayUrl(reqModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VideoInfoRequest(this
                        , (BaseActivity) getContext(), vid));
    }

    /**
     * Marks that fullscreen was entered by the user and always enters in landscape, not reverse
     * landscape.
     */
    public void enterFullscreenByUser(Activity activity) {
        enteredFullscreen = true;
        exitPending = false;
        enterFullscreen(activity, true);
    }

    public void startCast() {
        // Logs the cast attempt first, so it is recorded even when the membership check below
        // refuses the cast.
        DaoManager.saveJsonRecord(
                StatisticsParams.buildRecord("scene_id", "5.3"
                        , "mid", movieId, "vid", videoId, "version", "2.18.2"));
        UserEntity loginUser = DaoManager.getLoginUser();
        // A missing user, a missing status, or status 1 or 2 shows the cast membership overlay and
        // stops here.
        if (loginUser == null || loginUser.getVipStatus() == null
                || loginUser.getVipStatus() == 2
                || loginUser.getVipStatus() == 1) {
            showCastVipTip();
            return;
        }
        if (videoInfo == null) return;
        if (ListUtils.isEmpty(videoInfo.getPlay())) return;
        // Casting uses only the first play entry and its qualities, requested with false as in the
        // cast branch of onVideoInfoLoaded.
        VideoUrlModel playUrl = videoInfo.getPlay().get(0);
        List<SwitchVideoModel> models = playUrl.getSwitchVideoModels(false);
        if (ListUtils.isEmpty(models)) {
            return;
        }
        String movieTitle = playUrl.getNameChs();
        int index = pickDensityIndex(models);
        String episodeStr = String.format(getContext().getString(R.string.str_index_episode_s),
                playUrl.getEpisode());
        //每集不一样显示集数
        if (TimeUtils.parseInt(playUrl.getTypeid()) == 2) {
            movieTitle = movieTitle.concat(episodeStr);
        } else {
            if (!TextUtils.isEmpty(playUrl.getLan())) {
                movieTitle = movieTitle.concat("(" + playUrl.getLan() + ")");
            }
        }

        castControl.setUp(models, index, movieTitle
                , TimeUtils.parseInt(playUrl.getSec()));
        // The cast starts from the current local position in seconds, and the local player is
        // paused before casting begins so that both do not play at once.
        castControl.setSeekOnStart(getCurrentPosition());
        updateEpisodeButtons(videoInfo, playUrl, castSeasonButton, castNextButton);
        player.onVideoPause();
        castControl.startCast();

    }


    /**
     * Returns false when not casting; otherwise returns the cast view's onVolumeKey result for the
     * given value.
     */
    public boolean castSeekTo(int targetPosition) {
        if (isCasting()) {
            return castControl.onVolumeKey(targetPosition);
        }
        return false;
    }

    public boolean isLocked() {
        return player != null && player.isLockCurScreen();
    }

    public boolean isCasting() {
        return castControl != null && castControl.isCasting();
    }

    /**
     * Same answer as isCasting.
     */
    public boolean isCastMode() {
        return isCasting();
    }

    /**
     * Returns true only when the group is currently inside the fullscreen parent and has just been
     * moved back; otherwise nothing changes and the caller gets false.
     */
    public boolean exitFullscreenIfNeeded(Activity activity) {
        if (fullscreenParent != null
                && fullscreenParent.indexOfChild(this) != -1) {
            exitFullscreen(activity);
            return true;
        }
        return false;
    }
    public void showToast(int resId) {
        ToastUtils.show(resId);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }


    /**
     * Request code 25 with RESULT_OK lifts the trial limit and hides the overlay; errorState
     * becomes 0 so canResume allows resuming again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 25
                && resultCode == Activity.RESULT_OK) {
            trialLimited = false;
            errorTips.setVisibility(GONE);
            errorState = 0;
        }
    }

    /**
     * Needs a non-empty episode list. The popup and its content view are created once and reused;
     * only the adapter is rebuilt on each show.
     */
    public void showSeasonPopup(View view) {
        if (videoInfo == null) return;
        if (ListUtils.isEmpty(videoInfo.getVideo())) return;

        if (seasonPopup == null) {
            seasonPopup = new PopupWindow(getContext());
            seasonPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is as tall as the screen, and setClippingEnabled(false) lets it extend
            // over system bars while fullscreen.
            seasonPopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            seasonPopup.setClippingEnabled(false);
            seasonPopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            seasonPopup.setOutsideTouchable(true);
            seasonPopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = seasonPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.pop_video_player_season
                    , null);
            seasonPopup.setContentView(contentView);
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_season);
        // The layout manager acts as a first-time marker, so the grid decoration and touch
        // listener are added once rather than on every show.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            GridSpacingDecoration decoration = new GridSpacingDecoration().setSpanCount(5)
                    .setHorizontalSpacing(DensityUtils.dp2px(getContext(), 5))
                    .setVerticalSpacing(DensityUtils.dp2px(getContext(), 5));
            recyclerView.addItemDecoration(decoration);
            recyclerView.addOnItemTouchListener(new GroupItemClickListener(this));
        }

        // Fresh cache states and the current videoId mark the downloaded and selected episodes in
        // the new adapter.
        cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(movieId);
        SelectableSeasonAdapter adapter = new SelectableSeasonAdapter(getContext(),
                videoInfo.getVideo());

        adapter.setSelectedVid(videoId);
        adapter.setCacheStatusMap(cacheStatusMap);
        recyclerView.setAdapter(adapter);

        seasonPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Refreshes the item for vid in whichever season popups are showing; popups that are hidden or
     * not yet created are skipped.
     */
    public void refreshSeasonItem(String vid) {

        if (seasonPopup != null && seasonPopup.isShowing()) {
            View contentView = seasonPopup.getContentView();
            if (contentView != null) {
                RecyclerView recyclerView = contentView.findViewById(R.id.recycler_season);
                if (recyclerView != null) {
                    VideoSeasonChooseAdapter adapter = (VideoSeasonChooseAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.refreshItem(vid);
                    }
                }
            }
        }

        if (seasonCachePopup != null && seasonCachePopup.isShowing()) {
            View contentView = seasonCachePopup.getContentView();
            if (contentView != null) {
                RecyclerView recyclerView = contentView.findViewById(R.id.recycler_season);
                if (recyclerView != null) {
                    VideoSeasonChooseAdapter adapter = (VideoSeasonChooseAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.refreshItem(vid);
                    }
                }
            }
        }
    }

    /**
     * Returns at once when already fullscreen. The order matters: the current UI flags are saved
     * before the fullscreen flag is added, and the group is detached before it is added to the
     * content view.
     */
    void enterFullscreen(Activity activity, boolean isLandscape) {
        if (isFullscreen) {
            return;
        }
        if (activity instanceof MovieDetailActivity) {
            ((MovieDetailActivity) activity).dismissEpisodePanel();
        }

        originalUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CommonUtil.hideNavKey(activity);
        isFullscreen = true;
        // Params and parent are captured before removeView so that exitFullscreen can re-add the
        // group with the same layout; a group with no parent keeps the old originalParent.
        originalLayoutParams = getLayoutParams();
        if (getParent() != null) {
            originalParent = (ViewGroup) getParent();
            originalParent.removeView(this);
        }

        // isLandscape true locks landscape with orientationMode 1; false locks reverse landscape
        // with mode 2.
        if (isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            orientationMode = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            orientationMode = 2;
        }

        if (fullscreenParent == null) {
            fullscreenParent = activity.findViewById(android.R.id.content);
        }
        fullscreenParent.addView(this);

        // Both child views switch to fullscreen with the shared quit listener. initViews then
        // looks the controls up again, so the fields and click listeners point at the views in the
        // new layout.
        player.enterFullscreen(getQuitClickCallBack());
        castControl.setFullscreenMode(getQuitClickCallBack());
        initViews();
        // Episode buttons are only updated for normal videos, never trailers, and the cast copies
        // only while casting; updateEpisodeButtons needs isFullscreen, which was set to true
        // above.
        if (!isPreview) {
            if (videoInfo != null && ListUtils.isNotEmpty(videoInfo.getPlay())) {
                updateEpisodeButtons(videoInfo, videoInfo.getPlay().get(0), seasonButton, nextButton);
                if (isCasting()) {
                    updateEpisodeButtons(videoInfo, videoInfo.getPlay().get(0), castSeasonButton, castNextButton);
                }
            }
        }
        // Re-applies the current overlay to the views just found again, then hides the floating
        // loading window, which exitFullscreen shows again.
        restoreErrorState();
        FloatingLoadingWindow.getInstance().setLoadingVisibility(GONE);

    }

    /**
     * Exits only if the group is fullscreen and still inside the fullscreen parent; otherwise it
     * returns with nothing changed.
     */
    public void exitFullscreen(Activity activity) {
        if (!isFullscreen) {
            return;
        }
        if (fullscreenParent == null || fullscreenParent.indexOfChild(this) == -1) {
            return;
        }
        // Dismisses every popup that could be anchored in fullscreen before the group is moved
        // back into the small layout.
        if (seasonPopup != null) {
            seasonPopup.dismiss();
        }
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
        if (shareWindow != null) {
            shareWindow.dismiss();
        }
        if (seasonCachePopup != null) {
            seasonCachePopup.dismiss();
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationMode = 0;
        isFullscreen = false;
        fullscreenParent.removeView(this);
        CommonUtil.hideNavKey(activity);
        // The group goes back into the parent saved by enterFullscreen with its saved params; this
        // assumes enterFullscreen found a parent.
        originalParent.addView(this, originalLayoutParams);
        player.exitFullscreen(getEnterClickCallBack());
        castControl.setSmallMode(getEnterClickCallBack());
        initViews();
        // Restores the UI flags saved on entry and clears the fullscreen window flag, then
        // re-applies the overlay and shows the floating loading window again.
        CommonUtil.showNavKey(activity, originalUiVisibility);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        restoreErrorState();
        FloatingLoadingWindow.getInstance().setLoadingVisibility(VISIBLE);
    }

    public void setCastStatus(int castStatus) {
        castControl.setCastStatus(castStatus);
    }

    /**
     * The next play-error overlay's confirm button will use NextEpisodeClickListener as its
     * handler.
     */
    public void setServerErrorForCallBack() {
        retryListener = new NextEpisodeClickListener(this);
    }

    /**
     * Restores a cast session in progress: it stores the ids and info, pauses local playback, sets
     * up the cast view from the first play entry at sourcePosition, and applies the existing cast
     * status and device name. If there is no play entry or quality, only the status and device
     * name are applied.
     */
    public void setUpWithCastStatus(String movieId, String videoId, VideoBaseInfoModel info,
                                    int sourcePosition, int castStatus, String deviceName) {
        this.movieId = movieId;
        this.videoId = videoId;
        isPreview = false;
        this.videoInfo = info;
        player.onVideoPause();
        if (ListUtils.isNotEmpty(info.getPlay())) {
            VideoUrlModel playUrl = info.getPlay().get(0);
            List<SwitchVideoModel> models = playUrl.getSwitchVideoModels(false);
            if (ListUtils.isNotEmpty(models)) {
                String movieTitle = playUrl.getNameChs();
                String episodeStr = String.format(getContext().getString(R.string.str_index_episode_s),
                        playUrl.getEpisode());
                //每集不一样显示集数
                if (TimeUtils.parseInt(playUrl.getTypeid()) == 2) {
                    movieTitle = movieTitle.concat(episodeStr);
                } else if (!TextUtils.isEmpty(playUrl.getLan())) {
                    movieTitle = movieTitle.concat("(" + playUrl.getLan() + ")");
                }
                castControl.setUp(models, sourcePosition, movieTitle, TimeUtils.parseInt(playUrl.getSec()));
                updateEpisodeButtons(videoInfo, playUrl, castSeasonButton, castNextButton);
                if (timeObserver != null) {
                    timeObserver.startTimeCount();
                }
            }
        }
        castControl.setUpWithCastStatus(castStatus, deviceName);
        updateDetailButton();
    }

    /**
     * Position of videoId in the episode list, or 0 when the list is empty or has no match. With
     * no match the next button therefore jumps to entry 1.
     */
    protected int getIndex() {
        int videoIndex = 0;
        if (videoInfo != null && ListUtils.isNotEmpty(videoInfo.getVideo())) {
            int size = videoInfo.getVideo().size();
            for (int i = 0; i < size; i++) {
                MovieSeasonModel videoModel = videoInfo.getVideo().get(i);
                if (videoId.equals(videoModel.getVid())) {
                    videoIndex = i;
                    break;
                }
            }
        }
        return videoIndex;
    }


    /**
     * Unregisters the time observer, posts event 12 with the movie and video ids, saves the watch
     * record and then tears down the player and cast view. GSYVideoManager.releaseAllVideos and
     * the reset of the show type act on the library's global state, not only on this player.
     */
    public void release() {

        Context context = getContext();
        if (context instanceof MovieDetailActivity) {
            ((MovieDetailActivity) context).getLifecycle().removeObserver(timeObserver);
        }

        Bundle bundle = EventFactory.createEvent(12);
        bundle.putString(getContext().getString(R.string.intent_key_id), movieId);
        bundle.putString(getContext().getString(R.string.intent_key_string), videoId);
        EventBus.getDefault().post(bundle);

        LogUtils.d(new Object[]{"release", getCurrentPosition(), getDuration()});
        saveWatchRecord(getCurrentPosition(), getDuration());
        // The callback is cleared before release so the player cannot call back into this group
        // while it is being released.
        player.setVideoAllCallBack(null);
        player.release();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoManager.releaseAllVideos();
        castControl.release();
        if (orientationListener != null) orientationListener.disable();
    }

    /**
     * Requests the play URL for the current ids again, but only while needReload is set;
     * WatchStatusSubscriber handles the reply.
     */
    protected void reloadPlayUrl() {
        if (!needReload) {
            return;
        }
        RequestModel reqModel = new RequestModel();
        reqModel.put("mid", movieId);
        reqModel.put("vid", videoId);
        ApiClient.getInstance().getPlayUrl(reqModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WatchStatusSubscriber(this, (BaseActivity) getContext()));
    }


    @Nullable
    public String getSelectedDeviceName() {
        return castControl.getSelectedDeviceName();
    }

    public int getCastSourcePosition() {
        return castControl.getCastSourcePosition();
    }

    public int getCastStatus() {
        return castControl.getCastStatus();
    }

    /**
     * Closes the current watch-time record and starts the next one, so the time before a network
     * change is saved on its own.
     */
    void sendWatchStatistics() {
        if (timeObserver != null) {
            timeObserver.stopTimeCount();
            timeObserver.startTimeCount();
        }
    }

    /**
     * Records mid, vid and the current position in seconds under the key "movie" as JSON.
     */
    public String getJsonDataForStatistics() {
        return StatisticsParams.toJson(new String[]{
                "mid", movieId,
                "vid", videoId,
                "movie", String.valueOf(getCurrentPosition())});
    }

    /**
     * Position in seconds. While casting it comes from the cast view; otherwise the player's
     * milliseconds are divided by 1000, so 95400 ms gives 95. A result of 0 falls back to
     * lastPosition.
     */
    protected int getCurrentPosition() {
        int currentPosition = 0;
        if (isCasting()) {
            currentPosition = castControl.getCurrentPositionWhenPlaying();
        } else {
            if (player != null) {
                currentPosition = player.getCurrentPositionWhenPlaying() / 1000;
            }
        }
        if (currentPosition == 0) {
            currentPosition = lastPosition;
        }

        return currentPosition;
    }

    /**
     * Duration in seconds from the cast view or the player, converted the same way as the
     * position. A result of 0 falls back to the first play entry's sec value, and stays 0 if there
     * is none.
     */
    protected int getDuration() {
        int duration = 0;
        if (isCasting()) {
            duration = castControl.getDuration();
        } else {
            if (player != null) {
                duration = player.getDuration() / 1000;
            }
        }
        if (duration == 0) {
            if (videoInfo != null && ListUtils.isNotEmpty(videoInfo.getPlay())) {
                duration = TimeUtils.parseInt(videoInfo.getPlay().get(0).getSec());
            }
        }
        return duration;
    }
    /**
     * Updates the badge only while the season cache popup is showing. The badge shows the number
     * of unfinished episodes, and INVISIBLE keeps its space in the layout when there are none.
     */
    public void refreshCacheCount() {
        //缓存更新后显示
        if (seasonCachePopup != null && seasonCachePopup.isShowing()) {
            View contentView = seasonCachePopup.getContentView();
            if (contentView == null) {
                return;
            }
            TextView txtCacheNum = contentView.findViewById(R.id.txt_cache_num);
            if (txtCacheNum != null) {
                List<CacheTask> list = VideoDownloadManager.getIncompleteEpisodes();
                if (ListUtils.isNotEmpty(list)) {
                    txtCacheNum.setVisibility(VISIBLE);
                    txtCacheNum.setText(String.valueOf(list.size()));
                } else {
                    txtCacheNum.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * 显示缓存浮窗
     */
    private void showCachePopup() {
        // Movies with an episode list get the per-episode cache grid; others get the quality list
        // for the single source.
        if (videoInfo == null) return;
        if (ListUtils.isNotEmpty(videoInfo.getVideo())) {
            showSeasonCachePopup();
        } else {
            showSourceCachePopup();
        }
    }


    /**
     * Hides the egg button even when no seek happens; the seek runs only for a normal video played
     * locally, converting the egg point from seconds to milliseconds, for example 1800 becomes
     * 1800000.
     */
    private void jumpToEgg() {
        eggShown = true;
        eggButton.setVisibility(INVISIBLE);
        if (!isPreview && !isCasting()) {
            if (videoInfo != null && ListUtils.isNotEmpty(videoInfo.getPlay())) {
                int seek = TimeUtils.parseInt(videoInfo.getPlay().get(0).getPaintedEgg());
                player.seekTo(seek * 1000);
            }
        }
    }


    /**
     * Redraws the overlay for the current errorState on views that may just have been found again.
     * 0 hides the overlay and cover, while -1 and unknown values leave the views as they are.
     */
    private void restoreErrorState() {
        switch (errorState) {
            case 0:
                errorTips.setVisibility(GONE);
                player.setCoverVisibility(GONE);
                break;
            case 1:
                showTrialEnded();
                break;
            case 2:
                showOffShelf();
                break;
            case 3:
                showPlayError();
                break;
            case 4:
                showCastVipTip();
                break;
            case 5:
                showSpeedVipTip();
                break;
            case 6:
                showTrailerEnd();
                break;
            default:
                break;
        }
    }

    /**
     * The detail activity shows its right button only for a normal, locally played video.
     */
    final void updateDetailButton() {
        Context context = getContext();
        if (context instanceof MovieDetailActivity) {
            ((MovieDetailActivity) context).setRightButton(!isCasting() && !isPreview);
        }
    }


    /**
     * The adapter and its item listener are set only once, so the small or large style is fixed by
     * the fullscreen state at the first call. Each call then slides the panel into place and sets
     * a tap-to-hide listener.
     */
    final void showSharePanel() {
        if (shareRecycler != null && shareRecycler.getAdapter() == null) {
            List<SHARE_MEDIA> mediaList = new ArrayList<>();
            mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            mediaList.add(SHARE_MEDIA.WEIXIN);
            mediaList.add(SHARE_MEDIA.QQ);
            mediaList.add(SHARE_MEDIA.QZONE);
            mediaList.add(SHARE_MEDIA.SINA);
            ShareTargetAdapter adapter = new ShareTargetAdapter(getContext(), mediaList);
            adapter.setSmall(!isFullscreen);
            shareRecycler.setAdapter(adapter);
            shareRecycler.addOnItemTouchListener(new DismissPanelItemListener(this));
        }
        if (autoPopFrame != null) {
            autoPopFrame.setVisibility(VISIBLE);
            autoPopFrame.animate().translationY(0).setListener(null).start();
            autoPopFrame.setOnClickListener(new HidePanelClickListener(this));
        }
    }

    /**
     * Returns true when the dialog was shown. The setting defaults to on when never saved, so the
     * dialog shows whenever NetworkUtils.isMobileData() holds.
     */
    final boolean checkWifiOnlyCache() {
        boolean wifiOnly = new Preferences().openDefaultPrefs("VideoPlayerSetting")
                .getBooleanWithDefault("player_setting_cache", true);
        if (NetworkUtils.isMobileData() && wifiOnly) {
            new CommonDialogBuilder(getContext())
                    .setMessage("添加成功，当前设置仅在WiFi下缓存，如仍需缓存请至【设置】关闭")
                    .setPositiveButton("去设置", new SettingsDialogClickListener(PlayerWithCastGroup.this))
                    .setNegativeButton(R.string.cancel, new NoopDialogClickListener(PlayerWithCastGroup.this))
                    .show();
            return true;
        }
        return false;
    }


    /**
     * Skipped for trailers and for users who are not logged in. The position must satisfy 0 <
     * position <= duration, so 0 or a position past the end is never saved; 600 of 3000 is stored
     * and reported.
     */
    protected void saveWatchRecord(int currentPosition, int duration) {
        if (isPreview) {
            return;
        }
        if (currentPosition > 0 && currentPosition <= duration) {
            UserEntity loginUser = DaoManager.getLoginUser();
            if (loginUser == null) {
                return;
            }
            VideoDownloadManager.saveWatchRecord(movieId, videoId, currentPosition, duration);
            VideoDownloadManager.reportWatchRecords(movieId, videoId);
        }
    }

    /**
     * Trailer-end overlay with no icon or text, and a confirm button that starts the main video;
     * the trailer cover stays behind it when one is known.
     */
    final void showTrailerEnd() {
        errorState = 6;
        errorTips.setVisibility(VISIBLE);
        errorTips.setOnClickListener(new GroupNoOpClickListener(PlayerWithCastGroup.this));
        if (isPreview && previewItem != null) {
            player.setCover(previewItem.getCover());
            player.setCoverVisibility(VISIBLE);
        }
        netErrorIcon.setVisibility(GONE);
        errorText.setVisibility(GONE);
        errorConfirmButton.setVisibility(VISIBLE);
        errorConfirmButton.setText("播放正片");
        errorConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_26E4BF));
        errorConfirmButton.setOnClickListener(new ResetPlayClickListener(PlayerWithCastGroup.this));
    }


    /**
     * Starts the trailer from its address. It clears any overlay, cover and replay layout first,
     * so a tap on the trailer-end button can restart it.
     */
    final void playPreviewItem() {
        if (previewItem == null || TextUtils.isEmpty(previewItem.getAddr())) {
            return;
        }
        errorTips.setVisibility(GONE);
        errorState = 0;
        player.setCoverVisibility(GONE);
        player.hideReplayLayout();
        player.changeUiToPreparingShow();
        skipTipShown = false;
        player.setUpHidingSourceControls(previewItem.getAddr(), false, previewItem.getSubject());
        player.setFileSizeForWifiRl(previewItem.getSize());
        // On mobile data it either pauses behind the Wi-Fi prompt when the player asks for the
        // notice, or plays and shows the approximate size in colour. Any other network just plays.
        if (CustomerPlayer.shouldShowMobileNotice()
                && "MOBILE".equals(connectionType)) {
            player.pauseAndShowWifiLayout();
        } else if ("MOBILE".equals(connectionType)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tip = "正在使用手机流量播放，本视频约消耗";
            builder.append(tip);
            int start = builder.length();
            // The tip shows the trailer size with the "M" unit appended; only that number and unit
            // are coloured, because the span starts at the tip's length.
            builder.append(previewItem.getSize()).append("M");
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_26E4BF)),
                    start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            player.showToast(builder, null);
            player.startPlayLogic();
            setVideoPauseForScrollState(false);

        } else {
            player.startPlayLogic();
            setVideoPauseForScrollState(false);
        }
        updatePlayButtonText(connectionType);
    }


    /**
     * Needs both an episode list and a play entry. Like the season popup, the window and the grid
     * set-up are created once; the capacity text, badge, qualities and adapter are refreshed on
     * every show.
     */
    private void showSeasonCachePopup() {
        if (videoInfo == null) return;
        if (ListUtils.isEmpty(videoInfo.getVideo())) return;
        if (ListUtils.isEmpty(videoInfo.getPlay())) return;

        if (seasonCachePopup == null) {
            seasonCachePopup = new PopupWindow(getContext());
            seasonCachePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            seasonCachePopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            seasonCachePopup.setClippingEnabled(false);
            seasonCachePopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            seasonCachePopup.setOutsideTouchable(true);
            seasonCachePopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = seasonCachePopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.pop_video_player_season_cache
                    , null);
            seasonCachePopup.setContentView(contentView);
        }
        TextView txtAvailable = contentView.findViewById(R.id.txt_left);
        LinearLayout llBottomRight = contentView.findViewById(R.id.ll_bottom_right);
        TextView txtCacheNum = contentView.findViewById(R.id.txt_cache_num);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_season);
        // The free space from getAvailableInternalMemorySize is formatted with the default locale
        // into the str_surplus_capacity pattern.
        txtAvailable.setText(String.format(Locale.getDefault()
                , getContext().getString(R.string.str_surplus_capacity)
                , getAvailableInternalMemorySize()));

        List<CacheTask> taskList = VideoDownloadManager.getIncompleteEpisodes();
        if (ListUtils.isNotEmpty(taskList)) {
            txtCacheNum.setVisibility(VISIBLE);
            txtCacheNum.setText(String.valueOf(taskList.size()));
        } else {
            txtCacheNum.setVisibility(INVISIBLE);
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            GridSpacingDecoration decoration = new GridSpacingDecoration().setSpanCount(5)
                    .setHorizontalSpacing(DensityUtils.dp2px(getContext(), 5))
                    .setVerticalSpacing(DensityUtils.dp2px(getContext(), 5));
            recyclerView.addItemDecoration(decoration);
            recyclerView.addOnItemTouchListener(new PlayerGroupAdapter(PlayerWithCastGroup.this));
        }

        llBottomRight.setOnClickListener(new CacheTaskClickListener(PlayerWithCastGroup.this));
        TextView txtDensity = contentView.findViewById(R.id.txt_density);
        // Qualities come from the first play entry. The selection resets to the first quality on
        // each show, so a quality chosen earlier is not kept.
        densityList = DensityListModel.generateDensityFromUrlModel(videoInfo.getPlay().get(0));
        if (ListUtils.isNotEmpty(densityList)) {
            densityIndex = 0;
            txtDensity.setText(densityList.get(0).getName());
        }
        txtDensity.setOnClickListener(new DensityClickListener(PlayerWithCastGroup.this));
        cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(movieId);
        VideoSeasonChooseAdapter adapter = new VideoSeasonChooseAdapter(getContext(),
                videoInfo.getVideo());

        adapter.setCacheStatusMap(cacheStatusMap);
        recyclerView.setAdapter(adapter);

        seasonCachePopup.showAtLocation(PlayerWithCastGroup.this, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

    }

    /**
     * Single-source cache popup. The badge shows 1 when the current episode already has a cache
     * record, and the density adapter receives that record so it can mark the quality.
     */
    private void showSourceCachePopup() {
        if (videoInfo == null) return;
        if (ListUtils.isEmpty(videoInfo.getPlay())) return;
        if (sourcePopup == null) {
            sourcePopup = new PopupWindow(getContext());
            sourcePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            sourcePopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            sourcePopup.setClippingEnabled(false);
            sourcePopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            sourcePopup.setOutsideTouchable(true);
            sourcePopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = sourcePopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.pop_video_player_source_cache
                    , null);
            sourcePopup.setContentView(contentView);
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_source);
        TextView txtAvailable = contentView.findViewById(R.id.txt_left);
        LinearLayout llBottomRight = contentView.findViewById(R.id.ll_bottom_right);
        TextView txtCacheNum = contentView.findViewById(R.id.txt_cache_num);
        txtAvailable.setText(String.format(Locale.getDefault()
                , getContext().getString(R.string.str_surplus_capacity)
                , getAvailableInternalMemorySize()));
        CacheTask task = VideoDownloadManager.getEpisodeRecord(movieId, videoId);
        if (task != null) {
            txtCacheNum.setVisibility(VISIBLE);
            txtCacheNum.setText(String.valueOf(1));
        } else {
            txtCacheNum.setVisibility(INVISIBLE);
        }

        // There is no layout manager to test here, so a tag on the recycler marks that the 40dp
        // vertical spacing was already added.
        if (recyclerView.getTag(R.id.adapter_position_tag) == null) {
            recyclerView.setTag(R.id.adapter_position_tag, new Object());
            GridSpacingDecoration decoration = new GridSpacingDecoration()
                    .setVerticalSpacing(DensityUtils.dp2px(getContext(), 40));
            recyclerView.addItemDecoration(decoration);

        }
        densityList = DensityListModel.generateDensityFromUrlModel(videoInfo.getPlay().get(0));
        recyclerView.setAdapter(new DensityAdapter(PlayerWithCastGroup.this
                , getContext(), densityList, task));
        llBottomRight.setOnClickListener(new OpenCacheTaskListener(PlayerWithCastGroup.this));
        sourcePopup.showAtLocation(PlayerWithCastGroup.this, Gravity.TOP | Gravity.END, 0, 0);

    }

    /**
     * Pauses playback and the scroll handling, then shows the failure text with a reload button.
     * Because errorState becomes 3, canResume keeps playback paused until the state is cleared.
     */
    public void showPlayError() {
        errorState = 3;
        player.onVideoPause();
        setVideoPauseForScrollState(true);
        errorTips.setVisibility(VISIBLE);
        errorTips.setOnClickListener(new NoopPlayerGroupClickListenerTwo(PlayerWithCastGroup.this));
        netErrorIcon.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
        errorText.setText("视频播放失败");
        errorConfirmButton.setVisibility(VISIBLE);
        errorConfirmButton.setText("重新加载");
        errorConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_26E4BF));
        errorConfirmButton.setOnClickListener(retryListener);
    }

    public void shareScreenShotDirectly() {
        if (!TextUtils.isEmpty(shareUrl)) {
            showSharePopup(screenShootLayout);
        }
        screenShootLayout.setVisibility(GONE);
    }

    /**
     * Chooses the expired-membership message when vip status is 2 and vip type is 1, and the
     * trial-ended message in every other case. Either way the confirm button opens membership
     * purchase.
     */
    final void showTrialEnded() {
        errorState = 1;
        errorTips.setVisibility(VISIBLE);
        errorTips.setOnClickListener(new NoopPlayerGroupClickListener(PlayerWithCastGroup.this));
        netErrorIcon.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
        boolean isVipExpire = false;
        UserEntity loginUser = DaoManager.getLoginUser();
        if (loginUser != null && loginUser.getVipStatus() != null
                && loginUser.getVipStatus() == 2) {
            if (loginUser.getVipType() != null && loginUser.getVipType() == 1) {
                isVipExpire = true;
            }
        }
        if (isVipExpire) {
            errorText.setText("会员已到期，观看完整视频需开通VIP会员");
        } else {
            errorText.setText("试用已结束，观看完整视频需开通VIP会员");
        }

        errorConfirmButton.setVisibility(VISIBLE);
        errorConfirmButton.setText("开通会员");
        errorConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_C7A780));

        errorConfirmButton.setOnClickListener(new RentPayClickListener(PlayerWithCastGroup.this));
    }

    /**
     * Off-shelf overlay: it pauses, shows the network icon and the off-shelf text, and hides the
     * confirm button, so the overlay cannot be left through the button.
     */
    final void showOffShelf() {
        errorState = 2;
        player.onVideoPause();
        setVideoPauseForScrollState(true);
        errorTips.setVisibility(VISIBLE);
        errorTips.setOnClickListener(new NoopPlayerGroupClickListenerThree(PlayerWithCastGroup.this));
        netErrorIcon.setVisibility(VISIBLE);
        errorText.setVisibility(VISIBLE);
        errorText.setText("该影片已下架");
        errorConfirmButton.setVisibility(GONE);
    }

    void cacheCurrentVideo(int videoIndex) {
        //若已缓存完毕，则提示已缓存完毕，如果正在缓存，则提示正在缓存。否则则添加到缓存队列
        CacheTask task = VideoDownloadManager.getEpisodeRecord(movieId, videoId);
        if (task != null) {
            if (task.getStatus() == 2) {
                showToast("该影片已缓存完成");
            } else {
                showToast("该影片正在缓存中");
            }

            return;
        }

        Context context = getContext();
        MovieDetailModel movieModel = ((MovieDetailActivity) context).getMovie();
        if (movieModel == null) {
            return;
        }

        if (videoInfo == null) {
            return;
        }

        if (ListUtils.isEmpty(videoInfo.getPlay())) {
            return;
        }

        if (movieModel.getCopyright() != 1) {
            showToast("应版权方要求该影片不支持缓存");
            return;
        }

        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        requestModel.put("vid", videoId);
        requestModel.put("typeid", 1);
        requestModel.setApiVersion(2);
        ApiClient.getInstance().getCacheUrl(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CacheDownloadCallback(PlayerWithCastGroup.this
                        , (BaseActivity) getContext(), videoIndex, movieModel));
    }

    /**
     * 缓存指定剧集
     */
    void cacheSeason(int index) {
        // Caches the episode at index in the movie's episode list. The context must be
        // MovieDetailActivity, and this path sends typeid 2 instead of 1.
        Context context = getContext();
        MovieDetailModel movieModel = ((MovieDetailActivity) context).getMovie();
        if (movieModel == null) {
            return;
        }
        if (movieModel.getCopyright() != 1) {
            showToast("应版权方要求该影片不支持缓存");
            return;
        }


        // The movie's list must be the same size as videoInfo's so that index points to the same
        // episode in both; otherwise nothing happens.
        if (ListUtils.isEmpty(movieModel.getVideo()) || movieModel.getVideo().size() != videoInfo.getVideo().size()) {
            return;
        }

        if (index < 0 || index >= movieModel.getVideo().size()) {
            return;
        }

        MovieSeasonModel seasonModel = movieModel.getVideo().get(index);

        // A non-empty on-date is treated as not yet released, and the episode is skipped silently.
        String onDate = seasonModel.getOnDate();
        if (!TextUtils.isEmpty(onDate)) {
            //未上映
            return;
        }

        CacheTask task = VideoDownloadManager.getEpisodeRecord(movieModel.getMid()
                , seasonModel.getVid());
        if (task != null) {
            if (task.getStatus() == 2) {
                showToast("该影片已缓存完成");
            } else {
                showToast("该影片正在缓存中");
            }

            return;
        }

        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieModel.getMid());
        requestModel.put("vid", seasonModel.getVid());
        requestModel.put("typeid", 2);
        requestModel.setApiVersion(2);
        ApiClient.getInstance().getCacheUrl(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CacheSeasonSubscriber(PlayerWithCastGroup.this, (BaseActivity) getContext(), movieModel, seasonModel));
    }

    /**
     * Trailer share window built once and reused. The reward tip is hidden on every show, and the
     * item listener gets the recycler to read the chosen target.
     */
    private void showShareWindow() {
        if (shareWindow == null) {
            shareWindow = new PopupWindow(getContext());
            shareWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            shareWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            shareWindow.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            shareWindow.setOutsideTouchable(true);
            shareWindow.setAnimationStyle(R.style.pop_window_down_anim_style);
        }
        View contentView = shareWindow.getContentView();
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.pop_video_player_share, null);
            shareWindow.setContentView(contentView);
        }
        TextView txtRewardTip = contentView.findViewById(R.id.txt_reward_tip);
        txtRewardTip.setVisibility(GONE);
        RecyclerView recyclerShare = contentView.findViewById(R.id.recycler_view_video_share);
        if (recyclerShare.getAdapter() == null) {
            List<SHARE_MEDIA> mediaList = new ArrayList<>();
            mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            mediaList.add(SHARE_MEDIA.WEIXIN);
            mediaList.add(SHARE_MEDIA.QQ);
            mediaList.add(SHARE_MEDIA.QZONE);
            mediaList.add(SHARE_MEDIA.SINA);
            recyclerShare.setAdapter(new ShareTargetAdapter(getContext(), mediaList));
            recyclerShare.addOnItemTouchListener(new ShareLinkItemListener(PlayerWithCastGroup.this, recyclerShare));
        }


        shareWindow.showAtLocation(PlayerWithCastGroup.this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Speed-feature membership overlay; tapping the background and the confirm button each have
     * their own listener. errorState 5 blocks resuming.
     */
    final void showSpeedVipTip() {
        errorState = 5;
        errorTips.setVisibility(VISIBLE);
        errorTips.setOnClickListener(new HideAndResetClickListener(PlayerWithCastGroup.this));
        netErrorIcon.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);

        errorText.setText("倍速为VIP专属权益，使用倍速功能需成为正式付费会员");
        errorConfirmButton.setVisibility(VISIBLE);
        errorConfirmButton.setText("开通会员");
        errorConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_C7A780));

        errorConfirmButton.setOnClickListener(new RentPromptRetryClickListener(PlayerWithCastGroup.this));


    }

    /**
     * Cast membership overlay shown by startCast when the membership check fails; errorState 4 is
     * re-applied after fullscreen changes.
     */
    private void showCastVipTip() {
        errorState = 4;
        errorTips.setVisibility(VISIBLE);
        errorTips.setOnClickListener(new HideControlsClickListener(PlayerWithCastGroup.this));
        netErrorIcon.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
        errorText.setText("投屏为VIP专属权益，使用投屏功能需成为正式付费会员");

        errorConfirmButton.setVisibility(VISIBLE);
        errorConfirmButton.setText("开通会员");
        errorConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_C7A780));

        errorConfirmButton.setOnClickListener(new RentPromptClickListener(PlayerWithCastGroup.this));
    }

    /**
     * Looks up every control in the current view tree and wires the clickable ones to onClick.
     * Each listener is null-checked because a control may be absent from the player's current
     * layout, and the method runs again after each fullscreen change.
     */
    private void initViews() {

        loadingView = findViewById(R.id.loading);
        nextButton = findViewById(R.id.next);
        seasonButton = findViewById(R.id.txt_choose_season);
        shareButton = findViewById(R.id.share);
        errorTips = findViewById(R.id.ll_error_tips);
        netErrorIcon = findViewById(R.id.img_net_error);
        errorText = findViewById(R.id.txt_error_tip);
        errorConfirmButton = findViewById(R.id.btn_error_confirm);
        screenShootButton = findViewById(R.id.img_screen_shoot);
        screenShootLayout = findViewById(R.id.rl_screen_shoot);
        screenShootResult = findViewById(R.id.img_screen_shoot_result);
        directShareLayout = findViewById(R.id.ll_direct_share);
        shareEditLayout = findViewById(R.id.ll_share_edit);

        autoPopFrame = findViewById(R.id.frame_auto_pop);
        shareRecycler = findViewById(R.id.recycler_view_video_share);

        //castUi
        castButton = findViewById(R.id.cast);
        cacheButton = findViewById(R.id.img_cache);
        eggButton = findViewById(R.id.img_egg);
        castNextButton = findViewById(R.id.cast_img_next);
        castSeasonButton = findViewById(R.id.cast_txt_choose_season);

        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }
        if (seasonButton != null) {
            seasonButton.setOnClickListener(this);
        }
        if (screenShootLayout != null) {
            screenShootLayout.setOnClickListener(this);
        }
        if (screenShootButton != null) {
            screenShootButton.setOnClickListener(this);
        }
        if (directShareLayout != null) directShareLayout.setOnClickListener(this);
        if (shareEditLayout != null) shareEditLayout.setOnClickListener(this);


        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        if (castButton != null) {
            castButton.setOnClickListener(this);
        }
        if (cacheButton != null) {
            cacheButton.setOnClickListener(this);
        }
        if (eggButton != null) {
            eggButton.setOnClickListener(this);
        }
        if (castNextButton != null) {
            castNextButton.setOnClickListener(this);
        }
        if (castSeasonButton != null) {
            castSeasonButton.setOnClickListener(this);
        }


    }


    /**
     * Does nothing unless both buttons exist and the view is fullscreen. Type 2 shows the season
     * button, and shows next while the episode number is below the list size (1 for an empty
     * list); episode "3" of 10 shows it, "10" of 10 hides it. Other types hide both.
     */
    protected void updateEpisodeButtons(VideoBaseInfoModel videoInfo, VideoUrlModel playUrl, TextView seasonButton, ImageView nextButton) {
        if (seasonButton == null || nextButton == null) return;
        if (!isFullscreen) {
            return;
        }
        if (TimeUtils.parseInt(playUrl.getTypeid()) == 2) {

            seasonButton.setVisibility(VISIBLE);
            if (TimeUtils.parseInt(playUrl.getEpisode()) < (ListUtils.isNotEmpty(videoInfo.getVideo()) ? videoInfo.getVideo().size() : 1)) {
                nextButton.setVisibility(VISIBLE);
            } else {
                nextButton.setVisibility(GONE);
            }
        } else {
            nextButton.setVisibility(GONE);
            seasonButton.setVisibility(GONE);
        }
    }

    /**
     * Ignored for an empty address, while casting, or for the trailer and index already playing.
     * Leaving a normal video saves its record, stops the time count and clears the saved position
     * and pending index before the trailer starts.
     */
    public void playPreview(PreviewItemModel previewItem, int previewIndex) {
        if (previewItem == null || TextUtils.isEmpty(previewItem.getAddr())) {
            return;
        }
        if (isCasting()) {
            return;
        }
        if (previewItem.equals(this.previewItem) && previewIndex == this.previewIndex && this.isPreview) {
            return;
        }
        if (!isPreview && !TextUtils.isEmpty(movieId) && !TextUtils.isEmpty(videoId)) {
            saveWatchRecord(getCurrentPosition(), getDuration());
            timeObserver.stopTimeCount();
            lastPosition = 0;
            pendingSeekIndex = -1;
        }

        this.previewItem = previewItem;
        this.previewIndex = previewIndex;
        isPreview = true;
        updateDetailButton();
        playPreviewItem();
    }

    /**
     * Ignored for empty ids, or when the same normal video is already set. Leaving a normal video
     * saves its record and resets the counters, even when moving from a trailer back to a video,
     * though then no record is saved. The new ids are stored, overlays are cleared and the URL
     * request starts.
     */
    public void playVideo(String movieId, String videoId) {
        if (TextUtils.isEmpty(movieId) || TextUtils.isEmpty(videoId)) {
            return;
        }
        if (movieId.equals(this.movieId) && videoId.equals(this.videoId) && !this.isPreview) {
            return;
        }

        if (!isPreview && !TextUtils.isEmpty(this.movieId) && !TextUtils.isEmpty(this.videoId)) {
            saveWatchRecord(getCurrentPosition(), getDuration());
            timeObserver.stopTimeCount();
            lastPosition = 0;
            pendingSeekIndex = -1;
        }
        this.movieId = movieId;
        this.videoId = videoId;
        isPreview = false;
        updateDetailButton();
        errorTips.setVisibility(GONE);
        errorState = 0;
        player.setCoverVisibility(GONE);
        player.hideReplayLayout();
        player.changeUiToPreparingShow();
        requestPlayUrl(videoId);
    }


    /**
     * Shares the first play entry's title in book-title brackets, the configured description and
     * the cover. The image is imageUrl when given, otherwise the horizontal poster; an empty
     * string therefore falls back to the poster.
     */
    public void shareMovie(@Nullable String imageUrl) {
        if (videoInfo == null) return;
        if (ListUtils.isEmpty(videoInfo.getPlay())) return;
        VideoUrlModel playUrl = videoInfo.getPlay().get(0);
        String movieTitle = playUrl.getNameChs();
        String coverUrl = playUrl.getVcover();
        String posterUrl = playUrl.getHcover();
        String tagId = videoInfo.getTagid();
        Preferences setting = new Preferences().openDefaultPrefs("appConfigStore");
        String content = setting.getString("share_movie_desc");
        ShareCustomModelActivity.startCustomModel(getContext()
                , "《" + movieTitle + "》"
                , content
                , coverUrl
                , TextUtils.isEmpty(imageUrl) ? posterUrl : imageUrl
                , "", movieId, videoId, tagId, 1);
    }

    /**
     * Screenshot share popup anchored at the bottom of view. It is built once, and its item
     * listener also keeps view, the anchor from the first call.
     */
    public void showSharePopup(View view) {
        if (sharePopup == null) {
            sharePopup = new PopupWindow(getContext());
            sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            sharePopup.setOutsideTouchable(true);
            sharePopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }
        View contentView = sharePopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.pop_video_player_share, null);
            sharePopup.setContentView(contentView);
        }
        TextView txtRewardTip = contentView.findViewById(R.id.txt_reward_tip);
        txtRewardTip.setVisibility(GONE);
        RecyclerView recyclerShare = contentView.findViewById(R.id.recycler_view_video_share);
        if (recyclerShare.getAdapter() == null) {
            List<SHARE_MEDIA> mediaList = new ArrayList<>();
            mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            mediaList.add(SHARE_MEDIA.WEIXIN);
            mediaList.add(SHARE_MEDIA.QQ);
            mediaList.add(SHARE_MEDIA.QZONE);
            mediaList.add(SHARE_MEDIA.SINA);
            recyclerShare.setAdapter(new ShareTargetAdapter(getContext(), mediaList));
            recyclerShare.addOnItemTouchListener(new ShareItemListener(PlayerWithCastGroup.this, view, recyclerShare));
        }


        sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The child views are added before the edit-mode check, so a layout preview still shows them;
     * callbacks, preferences, network and orientation listeners are set only at runtime.
     */
    private void init() {
        player = new DetailVideoPlayer(getContext());
        castControl = new CastControlView(getContext(), isFullscreen);
        // -1 is MATCH_PARENT, so the player and cast view both fill the group; the cast view sits
        // on top but stays GONE until used.
        addView(player, new FrameLayout.LayoutParams(-1, -1));
        addView(castControl, new FrameLayout.LayoutParams(-1, -1));
        castControl.setVisibility(GONE);
        //编辑模式下不初始化
        if (isInEditMode()) return;
        player.setVideoAllCallBack(videoCallback);
        player.setGSYVideoProgressListener(progressCallback);
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(getEnterClickCallBack());
        }
        castControl.setPlayerListener(castListener);
        if (castControl.getFullscreenButton() != null) {
            castControl.getFullscreenButton().setOnClickListener(getEnterClickCallBack());
        }
        initViews();
        // The starting connection type is read right after the watcher is created, so
        // pickDensityIndex and the mobile checks work before any change event arrives.
        netInfo = new NetInfoModule(getContext().getApplicationContext(), new PlayerNetChangeListener(PlayerWithCastGroup.this));
        connectionType = netInfo.getCurrentConnectionType();
        orientationListener = new OrientationListener(this, getContext().getApplicationContext());
        timeObserver = new CountTimeObserver(new TimeCountListener(PlayerWithCastGroup.this));
        if (getContext() instanceof MovieDetailActivity) {
            ((MovieDetailActivity) getContext()).getLifecycle().addObserver(timeObserver);
        }
        Preferences setting = new Preferences(getContext()).openDefaultPrefs("VideoPlayerSetting");
        autoSkipIntro = setting.getBooleanWithDefault("player_setting_skip", true);
        autoContinue = setting.getBooleanWithDefault("player_setting_continue", true);

        UserEntity loginUser = DaoManager.getLoginUser();
        // The trial limit applies when there is no user, no vip status, or status 2.
        trialLimited = loginUser == null || loginUser.getVipStatus() == null || loginUser.getVipStatus() == 2;


    }


    /**
     * Handles the play-URL response. firstPlayWaits is read and cleared at once, so only the load
     * right after it was set can wait. While casting, the cast view is set up and started;
     * otherwise the local player is, and a missing play entry or quality shows the play-error
     * overlay with the next-episode retry.
     */
    void onVideoInfoLoaded(VideoBaseInfoModel info) {
        videoInfo = info;
        isLocallyCached = info.getLocalCacheStatus() > 0;
        // Waiting needs Wi-Fi and no local cache. The mobile branches below require "MOBILE", so
        // this flag only affects the last branch.
        boolean waitsForPlayTap = firstPlayWaits && "WIFI".equals(connectionType) && !isLocallyCached;
        firstPlayWaits = false;
        if (isCasting()) {
            loadingView.setVisibility(INVISIBLE);
            if (ListUtils.isNotEmpty(info.getPlay())) {
                VideoUrlModel playModel = info.getPlay().get(0);
                List<SwitchVideoModel> models = playModel.getSwitchVideoModels(false);
                if (ListUtils.isNotEmpty(models)) {
                    densityChanged = false;
                    String movieTitle = playModel.getNameChs();
                    int index = pickDensityIndex(models);
                    String episodeStr = String.format(getContext().getString(R.string.str_index_episode_s),
                            playModel.getEpisode());
                    //每集不一样显示集数
                    if (TimeUtils.parseInt(playModel.getTypeid()) == 2) {
                        movieTitle = movieTitle.concat(episodeStr);
                    }
                    castControl.setUp(models, index, movieTitle, TimeUtils.parseInt(playModel.getSec()));

                    // Start offset and end point in seconds; a missing tail comes from
                    // resolveTailTime. With auto-skip, the start is the later of the offset and
                    // the intro end, for example offset 0 and head 90 gives 90.
                    int startTime = TimeUtils.parseInt(info.getDuration());
                    int endTime = TimeUtils.parseInt(playModel.getTail());
                    endTime = resolveTailTime(endTime, TimeUtils.parseInt(playModel.getSec()));

                    if (autoSkipIntro) {
                        startTime = Math.max(TimeUtils.parseInt(info.getDuration()), TimeUtils.parseInt(playModel.getHead()));
                    }
                    // The start offset is applied unless it is within 30 s of a known end; for
                    // example with start 2930 and end 2940, 2930 < 2910 fails, so no start offset
                    // is set here.
                    if ((endTime > 0 && startTime < endTime - 30)
                            || endTime <= 0
                            || TimeUtils.parseInt(playModel.getSec()) <= 0) {
                        castControl.setSeekOnStart(startTime);
                    }
                    updateEpisodeButtons(videoInfo, playModel, castSeasonButton, castNextButton);
                    castControl.playSelected();
                    if (timeObserver != null) {
                        timeObserver.startTimeCount();
                    }
                }
            }

        } else {
            if (ListUtils.isNotEmpty(info.getPlay())) {
                VideoUrlModel playModel = info.getPlay().get(0);
                // Local playback asks for the quality list with true, the cast path with false;
                // the chosen index also supplies the file size for the Wi-Fi prompt.
                List<SwitchVideoModel> models = playModel.getSwitchVideoModels(true);
                if (ListUtils.isNotEmpty(models)) {
                    densityChanged = false;
                    // Per-video flags and the pending index are cleared only when the new video
                    // has playable qualities.
                    skipTipShown = false;
                    needsCacheTip = false;
                    eggShown = false;
                    pendingSeekIndex = -1;
                    String movieTitle = playModel.getNameChs();
                    int index = pickDensityIndex(models);
                    player.setFileSizeForWifiRl(models.get(index).getFileSize());
                    String episodeStr = String.format(getContext().getString(R.string.str_index_episode_s),
                            playModel.getEpisode());
                    //每集不一样显示集数
                    if (TimeUtils.parseInt(playModel.getTypeid()) == 2) {
                        movieTitle = movieTitle.concat(episodeStr);
                    }
                    player.setUpSources(models, index, true, movieTitle);
                    int startTime = TimeUtils.parseInt(info.getDuration());
                    int endTime = TimeUtils.parseInt(playModel.getTail());
                    endTime = resolveTailTime(endTime, TimeUtils.parseInt(playModel.getSec()));
                    if (autoSkipIntro) {
                        startTime = Math.max(TimeUtils.parseInt(info.getDuration()), TimeUtils.parseInt(playModel.getHead()));
                    }
                    if ((endTime > 0 && startTime < endTime - 30)
                            || endTime <= 0
                            || TimeUtils.parseInt(playModel.getSec()) <= 0) {
                        // The player takes milliseconds, so a start of 90 s becomes 90000, while
                        // the cast view above takes seconds.
                        player.setSeekOnStart(startTime * 1000);
                    }
                    if (!isLocallyCached
                            && CustomerPlayer.shouldShowMobileNotice()
                            && "MOBILE".equals(connectionType)) {
                        player.pauseAndShowWifiLayout();
                    } else if (!isLocallyCached && "MOBILE".equals(connectionType)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        String tip = "正在使用手机流量播放，本视频约消耗";
                        builder.append(tip);
                        int start = builder.length();
                        builder.append(models.get(index).getFileSize()).append("M");
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_26E4BF)),
                                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        player.showToast(builder, null);
                        player.loadSlogan();
                        player.startPlayLogic();
                        setVideoPauseForScrollState(false);
                    } else if (!waitsForPlayTap) {
                        // The detail's own first play on Wi-Fi with autoplay off stays set up until the play tap.
                        player.loadSlogan();
                        player.startPlayLogic();
                        setVideoPauseForScrollState(false);
                    }
                    updatePlayButtonText(connectionType);

                    updateEpisodeButtons(info, playModel, seasonButton, nextButton);
                    if (timeObserver != null) {
                        timeObserver.startTimeCount();
                    }
                    // Cache status 1 reports partial local playback and 2 reports fully local
                    // playback.
                    if (info.getLocalCacheStatus() == 1) {
                        player.showToast("边缓存边播，未缓存部分需在线播放", null);
                    } else if (info.getLocalCacheStatus() == 2) {
                        player.showToast("正在为您播放本地视频", null);
                    }
                    if (trialLimited) {
                        String editText = "试看5分钟，观看完整版需要继续开通会员服务";
                        SpannableStringBuilder builder = new SpannableStringBuilder(editText);
                        // Characters 15 to 18 of the trial message are coloured, as
                        // SPAN_EXCLUSIVE_EXCLUSIVE with end 19 covers indices 15 through 18.
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_26E4BF)), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        player.showToast(builder, null);
                    }
                    errorTips.setVisibility(GONE);
                    errorState = 0;

                } else {
                    loadingView.setVisibility(INVISIBLE);
                    setServerErrorForCallBack();
                    showPlayError();
                }
            } else {
                loadingView.setVisibility(INVISIBLE);
                setServerErrorForCallBack();
                showPlayError();

            }
        }


    }


    /**
     * On mobile data the detail title shows the player's current file size in megabytes; any other
     * type shows the plain play label. Hosts other than the detail activity are left as they are.
     */
    void updatePlayButtonText(String currentConnectionType) {
        if (getContext() instanceof MovieDetailActivity) {
            if ("MOBILE".equals(currentConnectionType)) {

                ((MovieDetailActivity) getContext()).setTitleText("流量播放" + player.getCurrentFileSize() + "M");
            } else {
                ((MovieDetailActivity) getContext()).setTitleText("立即播放");
            }
        }

    }


    /**
     * Picks a quality index. The first locally cached model wins at once. Otherwise a model
     * matching the saved choice wins, and without one the model matching the default (the array's
     * fourth entry on Wi-Fi, its third otherwise) is chosen, else 0. For titles [A, B, C] with
     * default B and saved C, the index goes 1, then 2.
     */
    protected int pickDensityIndex(List<SwitchVideoModel> models) {
        int index = 0;
        boolean historyChoose = false;
        String defaultDensity;
        String[] density = getResources().getStringArray(R.array.density);
        if (density.length > 0) {
            if (ListUtils.isNotEmpty(models)) {
                if ("WIFI".equals(connectionType)) {
                    defaultDensity = density[3];
                } else {
                    defaultDensity = density[2];
                }

                Preferences spf = new Preferences().openDefaultPrefs("VideoPlayerSetting");
                // A saved value of 0 or out of range gives no saved choice, so index 0 of the
                // array can never be chosen this way.
                int userSelect = spf.getInt("density_v2");
                String userSelectStr = null;
                if (userSelect > 0 && userSelect < density.length) {
                    userSelectStr = density[userSelect];
                }
                int size = models.size();
                for (int i = 0; i < size; i++) {

                    // This check runs only when the loop reaches i, so a cached model later in the
                    // list still beats an earlier saved match.
                    if (models.get(i).isLocalCache()) {

                        return i;
                    }
                    if (!TextUtils.isEmpty(userSelectStr)
                            && userSelectStr.equals(models.get(i).getTitle())) {
                        index = i;
                        historyChoose = true;
                    }
                    // Once a saved match is found, later default matches no longer move the index;
                    // a later saved match still does.
                    if (!historyChoose && defaultDensity.equals(models.get(i).getTitle())) {
                        index = i;
                    }
                }

            }
        }

        return index;
    }

    /**
     * A known tail is returned unchanged. Otherwise the end is the larger of 98% of sec and sec
     * minus 120: 3000 gives 2940, and 7200 gives 7080. The two are equal at 6000, and no length
     * gives 0.
     */
    public static int resolveTailTime(int endTime, float sec) {
        if (endTime > 0) {
            return endTime;
        }
        if (sec > 0) {
            return Math.max((int) (0.98 * sec), (int) (sec - 120));
        } else {
            return 0;
        }
    }


    /**
     * True only when not casting, the screenshot layout is not visible, errorState is 0 or below
     * and the Wi-Fi prompt is hidden; any one of these blocks a resume.
     */
    public boolean canResume() {
        if (!isCasting()
                && (screenShootLayout == null
                || screenShootLayout.getVisibility() != VISIBLE)
                && errorState <= 0
                && !player.isWifiLayoutShowing()) {
            return true;
        }

        return false;
    }

    /**
     * Quality drop-down of fixed 130dp width, centred under the label: a 100dp label gives an x
     * offset of -15dp. Below API 26 the position is computed from the label's screen location and
     * shown against this group instead of anchoring to the label.
     */
    void showDensityDrop(TextView txtDensity) {
        if (densityPopup == null) {
            densityPopup = new PopupWindow(getContext());
            densityPopup.setWidth(DensityUtils.dp2px(getContext(), 130));
            densityPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            densityPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            densityPopup.setFocusable(true);
            densityPopup.setOutsideTouchable(true);
        }
        View contentView = densityPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.pop_movie_density_drop, null);
            densityPopup.setContentView(contentView);
        }

        RecyclerView rv = contentView.findViewById(R.id.recycler_view);
        // The layout manager again marks the first set-up, so the selection listener bound to the
        // first txtDensity is added only once; the adapter is rebuilt from densityList each time.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.addOnItemTouchListener(new DensitySelectAdapter(PlayerWithCastGroup.this, txtDensity));
        }
        rv.setAdapter(new DensityListAdapter(PlayerWithCastGroup.this, getContext(), densityList));
        if (Build.VERSION.SDK_INT < 26) {
            int[] loc = new int[2];
            txtDensity.getLocationOnScreen(loc);

            LogUtils.d("txtDensity position", new Object[]{loc[0], loc[1]});
            densityPopup.showAtLocation(PlayerWithCastGroup.this, Gravity.TOP | Gravity.LEFT
                    , loc[0] + (txtDensity.getWidth() - DensityUtils.dp2px(getContext(), 130)) / 2
                    , loc[1] + txtDensity.getHeight());
        } else {
            densityPopup.showAsDropDown(txtDensity,
                    (txtDensity.getWidth() - DensityUtils.dp2px(getContext(), 130)) / 2,
                    0);
        }
    }

    /**
     * targetIndex must be a valid index into videoInfo's episode list. Picking the current episode
     * does nothing; otherwise the record is saved, counting stops, the target index is kept in
     * pendingSeekIndex and the URL is requested.
     */
    public void playEpisode(int targetIndex) {

        MovieSeasonModel seasonModel = videoInfo.getVideo().get(targetIndex);
        String vid = seasonModel.getVid();
        if (videoId.equals(vid)) {
            return;
        }

        saveWatchRecord(getCurrentPosition(), getDuration());
        timeObserver.stopTimeCount();
        lastPosition = 0;
        pendingSeekIndex = targetIndex;
        requestPlayUrl(vid);
    }


    /**
     * Created lazily and then reused, so the player's and the cast view's fullscreen buttons share
     * one listener instance.
     */
    public View.OnClickListener getEnterClickCallBack() {
        if (enterClickListener == null) {
            enterClickListener = new EnterClickListener(this);
        }

        return enterClickListener;
    }


    /**
     * Same lazy single instance for the quit action, passed to both child views on entering
     * fullscreen.
     */
    public View.OnClickListener getQuitClickCallBack() {
        if (quitClickListener == null) {
            quitClickListener = new QuitClickListener(this);
        }

        return quitClickListener;
    }


}
