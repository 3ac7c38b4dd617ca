/*
 * A video player view built on CustomerPlayer that adds pop-ups for video source, aspect ratio and
 * playback speed, plus a battery icon, a clock, a cover image, a slogan GIF, a fading toast and a
 * network-speed watchdog. init looks up the optional widgets, wires their clicks, and starts the
 * battery receiver, the clock and the proxy manager. enterFullscreen and exitFullscreen flip the
 * fullscreen flag and call rebuildLayout, which saves visible state, clears the children, runs
 * init again and restores that state. One shared Timer drives both the minute clock and the speed
 * check. setStateAndUi runs the speed check only while preparing or buffering, and release tears
 * everything down.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.model.SwitchSpeedModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.belvoro.player.videocache.server.ProxyServerManager;
import com.belvoro.player.widget.SingleSelectGroup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class DetailVideoPlayer extends CustomerPlayer {

    /**
     * Snapshot that rebuildLayout fills before clearing the views and replays after rebuilding
     * them; isPlaying actually records whether the wifi layout was showing, and controlsVisible
     * whether the replay layout was showing.
     */
    private static class SavedState {
        private boolean isPlaying;
        //标题
        private String title;
        private boolean controlsVisible;
        private String coverUrl;
        private boolean coverShown;
        private boolean eggShown;
    }

    /**
     * Created once by startProxyServer, started again on each onVideoResume, and unregistered and
     * released in release.
     */
    private ProxyServerManager proxyServerManager;
    private BroadcastReceiver batteryReceiver;
    /**
     * Created on the first saveState and reused by every later rebuild.
     */
    private SavedState savedState;
    /**
     * Last URL passed to setCover, stored even when the image load is skipped so saveState can
     * carry it across a rebuild.
     */
    private String coverUrl;
    private ImageView coverImage;
    /**
     * Used only by loadSlogan: full-colour decoding, no transformation, and disk caching of both
     * source and result.
     */
    RequestOptions glideOptions = new RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    private ImageView eggImage;
    private View autoPopFrame;

    public DetailVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DetailVideoPlayer(Context context) {
        super(context);
    }

    public DetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ratio and source ids open their pop-ups directly; the speed id goes through the callback
     * check below; every other id falls through to the parent's handling.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_switch_source:
                showSourcePopup(v);
                break;
            case R.id.txt_switch_ratio:
                showRatioPopup(v);
                break;
            case R.id.txt_switch_speed:
                //允许在回调里面对点击事件进行拦截，返回true则表示消费掉，不再处理该点击，
                if (mVideoAllCallBack instanceof PlayerControlCallback) {
                    if (!(((PlayerControlCallback) mVideoAllCallBack).shouldInterceptClick(v))) {
                        showSpeedPopup(v);
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * Once playback starts, if the slogan is still visible, CoverImageRunnable is posted to run
     * one second later; otherwise nothing extra happens.
     */
    @Override
    public void startAfterPrepared() {
        LogUtils.d("startAfterPrepared", mCurrentState, mHadPrepared);
        super.startAfterPrepared();
        if (sloganImage.getVisibility() == VISIBLE) {
            postDelayed(new CoverImageRunnable(DetailVideoPlayer.this), 1000);
        }
    }


    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(autoPopFrame, GONE);
    }

    /**
     * Does not call the parent; every widget is set here so that only the start button, and in
     * fullscreen with locking enabled the lock icon, remain visible.
     */
    @Override
    protected void changeUiToError() {
        setViewShowState(sloganImage, INVISIBLE);
        setViewShowState(screenShootButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();

    }

    @Override
    public void hideReplayLayout() {
        super.hideReplayLayout();
        setViewShowState(coverImage, INVISIBLE);
    }


    @Override
    public void showReplayLayout() {
        super.showReplayLayout();
        setViewShowState(coverImage, VISIBLE);
    }

    /**
     * Also bypasses the parent: it hides the replay, wifi and auto-pop layers, and shows the top
     * bar, the start button and the thumbnail for the idle state.
     */
    @Override
    protected void changeUiToNormal() {
        hideReplayLayout();
        hideWifiLayout();
        setViewShowState(autoPopFrame, GONE);
        setViewShowState(screenShootButton, INVISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();

    }

    @Override
    protected void changeUiToPauseShow() {
        // The screenshot button stays hidden whenever the player was set up with source controls
        // hidden.
        setViewShowState(screenShootButton, sourceSwitching ? INVISIBLE : VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        updatePauseCover();
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();

    }

    @Override
    protected void changeUiToPlayingShow() {
        // While fullscreen, locking is enabled and the screen is locked, the screenshot button,
        // both bars and the start button are hidden, so only the lock icon stays tappable.
        setViewShowState(screenShootButton, (sourceSwitching || (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen)) ? INVISIBLE : VISIBLE);
        setViewShowState(mTopContainer, (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mBottomContainer, (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mStartButton, (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    public boolean isScreenLocked() {
        return mLockCurScreen;
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
    }


    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
    }

    /**
     * The lock icon is GONE during preparing and buffering regardless of fullscreen, unlike the
     * paused and playing states.
     */
    @Override
    protected void changeUiToPreparingShow() {
        setViewShowState(screenShootButton, sourceSwitching ? INVISIBLE : VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(screenShootButton, sourceSwitching ? INVISIBLE : VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
    }

    /**
     * The flag must be set before rebuildLayout runs, so the rebuilt view uses the landscape
     * layout in fullscreen and the small layout otherwise.
     */
    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.view_video_player_land : R.layout.view_video_player_small;
    }

    /**
     * Runs at construction and again on every rebuildLayout; each lookup is null-checked because
     * the two layouts do not all contain the same widgets.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        ratioText = findViewById(R.id.txt_switch_ratio);
        if (ratioText != null)
            ratioText.setOnClickListener(this);
        speedText = findViewById(R.id.txt_switch_speed);
        if (speedText != null)
            speedText.setOnClickListener(this);
        sourceText = findViewById(R.id.txt_switch_source);
        if (sourceText != null)
            sourceText.setOnClickListener(this);
        toastText = findViewById(R.id.txt_toast);
        batteryImage = findViewById(R.id.img_battery);
        // The battery icon is drawn once from the sticky battery state and then the receiver is
        // registered, only when the layout has a battery image.
        if (batteryImage != null) {
            updateBatteryIcon(mContext);
            registerBatteryReceiver();
        }
        clockText = findViewById(R.id.txt_clock);
        // The clock runs only if the current layout has a clock text.
        if (clockText != null)
            startClock();
        sloganImage = findViewById(R.id.img_slogn);
        coverImage = findViewById(R.id.img_play_cover);
        autoPopFrame = findViewById(R.id.frame_auto_pop);
        castImage = findViewById(R.id.cast);
        cacheImage = findViewById(R.id.img_cache);
        eggImage = findViewById(R.id.img_egg);
        applyInsetsListener();
        startProxyServer();
    }

    /**
     * The null check keeps one manager across repeated init calls from rebuildLayout, so its
     * receiver is registered only once.
     */
    private void startProxyServer() {
        if (proxyServerManager == null) {
            proxyServerManager = new ProxyServerManager(CommonUtil.scanForActivity(mContext));
            proxyServerManager.setCallback(new ProxyServerLogListener(DetailVideoPlayer.this));
            proxyServerManager.registerReceiver();
        }
    }

    /**
     * The proxy is started before the parent resumes playback.
     */
    @Override
    public void onVideoResume() {
        if (proxyServerManager != null)
            proxyServerManager.startProxy();
        super.onVideoResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the clock task is cancelled here; the Timer itself survives until release.
        cancelClockTask();
    }

    @Override
    public void release() {
        super.release();
        // Receivers and timer work are torn down after the parent releases the player.
        if (batteryReceiver != null) mContext.unregisterReceiver(batteryReceiver);
        if (proxyServerManager != null) {
            proxyServerManager.unregisterReceiver();
            proxyServerManager.release();
        }
        if (timer != null) {
            // A cancelled Timer cannot accept new tasks, so it is nulled and a later startClock or
            // startSpeedCheck creates a fresh one.
            timer.cancel();
            timer = null;
        }
        cancelClockTask();
        cancelSpeedCheck();
    }

    /**
     * The URL is stored before the check, so saveState still records it when the load is skipped
     * because the hosting activity is destroyed or finishing.
     */
    public void setCover(String url) {
        coverUrl = url;
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isDestroyed() ||
                    ((Activity) getContext()).isFinishing()) {
                return;
            }

        }
        Glide.with(getContext())
                .load(url)
                .into(coverImage);
    }

    private TextView ratioText;
    TextView speedText, sourceText, toastText, clockText;
    ImageView sloganImage;
    private ImageView batteryImage;
    private ImageView cacheImage, castImage;
    /**
     * Index into sourceModels of the source being played.
     */
    int currentSourceIndex = 0;
    /**
     * True after setUpHidingSourceControls and false after setUpSources; while true, the
     * screenshot button and the cache, cast, ratio, source and speed controls are kept hidden,
     * including after a fullscreen rebuild.
     */
    private boolean sourceSwitching = false;

    /**
     * Plays a single URL with no source list and hides every control that depends on one.
     */
    public boolean setUpHidingSourceControls(String url, boolean cacheWithPlay, String title) {
        sourceSwitching = true;
        ViewUtils.setVisibility(cacheImage, GONE);
        ViewUtils.setVisibility(castImage, GONE);
        ViewUtils.setVisibility(ratioText, GONE);
        ViewUtils.setVisibility(sourceText, GONE);
        ViewUtils.setVisibility(speedText, GONE);
        return super.setUp(url, cacheWithPlay, title);
    }

    /**
     * Out-of-range positions fall back to the first source; for example, with 3 sources, position
     * 5 or -1 plays index 0. The list must be non-empty because index 0 is then read.
     */
    public boolean setUpSources(List<SwitchVideoModel> sources, int position, boolean cacheWithPlay, String title) {
        if (position >= 0 && position < sources.size()) {
            currentSourceIndex = position;
        } else {
            currentSourceIndex = 0;
        }
        this.sourceModels = sources;
        sourceSwitching = false;
        ViewUtils.setVisibility(cacheImage, VISIBLE);
        ViewUtils.setVisibility(castImage, VISIBLE);
        ViewUtils.setVisibility(ratioText, VISIBLE);
        ViewUtils.setVisibility(sourceText, VISIBLE);
        ViewUtils.setVisibility(speedText, VISIBLE);
        // The source button shows the title of the chosen source before setUp starts it.
        ViewUtils.setText(sourceText, sourceModels.get(currentSourceIndex).getTitle());
        return setUp(sources.get(currentSourceIndex).getUrl(), cacheWithPlay, title);
    }

    /**
     * Enables the fullscreen lock icon and turns off the wifi tip for this player.
     */
    @Override
    protected void initDefaults() {
        super.initDefaults();
        //是否需要锁定屏幕
        setNeedLockFull(true);
        setNeedShowWifiTip(false);
    }

    List<SwitchVideoModel> sourceModels;
    List<SwitchSpeedModel> speedModels;

    /**
     * Each pop-up is built lazily on first use, kept for reuse, and dismissed by exitFullscreen.
     */
    PopupWindow ratioPopup;
    PopupWindow sourcePopup;
    PopupWindow speedPopup;

    /**
     * Does nothing until playback has happened at least once.
     */
    private void showRatioPopup(View anchor) {
        if (!mHadPlay) {
            return;
        }

        if (ratioPopup == null) {
            ratioPopup = new PopupWindow(mContext);
            ratioPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full screen height, no clipping and a translucent dark background make the pop-up a
            // side panel anchored at the top end.
            ratioPopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            ratioPopup.setClippingEnabled(false);
            ratioPopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            ratioPopup.setOutsideTouchable(true);
            ratioPopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = ratioPopup.getContentView();
        if (contentView == null) {
            contentView = inflate(mContext, R.layout.pop_video_player_ratio, null);
            ratioPopup.setContentView(contentView);
        }

        TextView defaultRatioView = contentView.findViewById(R.id.txt_ratio_default);
        TextView fullScreenRatioView = contentView.findViewById(R.id.txt_ratio_full_screen);


        SingleSelectGroup group;
        // The tag serves as a marker that the group was already wired, so later openings reuse the
        // same group and listener instead of stacking new ones.
        if (defaultRatioView.getTag(R.id.adapter_position_tag) == null) {
            group = new SingleSelectGroup();
            group.setViews(new TextView[]{defaultRatioView, fullScreenRatioView});
            group.setOnItemSelectListener(new RatioItemListener(DetailVideoPlayer.this));
            defaultRatioView.setTag(R.id.adapter_position_tag, group);
        } else {
            group = (SingleSelectGroup) defaultRatioView.getTag(R.id.adapter_position_tag);
        }
        // Pre-selects the current mode: the default item when GSYVideoType reports the default
        // screen type, and the full-screen item for any other type.
        group.clickById(GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_DEFAULT ?
                R.id.txt_ratio_default : R.id.txt_ratio_full_screen);
        ratioPopup.showAtLocation(anchor, Gravity.END | Gravity.TOP, 0, 0);
    }

    /**
     * The cutout insets listener is installed only on API 28 and above, and only for the
     * fullscreen layout.
     */
    private void applyInsetsListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //全屏
            if (mIfCurrentIsFullscreen) {
                setOnApplyWindowInsetsListener(new CutoutInsetsListener3(this));
            }
        }
    }

    /**
     * Ignores the index already playing, and silently drops the request unless the state is
     * playing or paused. The index is not range-checked and must be valid for sourceModels.
     */
    public void switchSource(int index) {
        if (currentSourceIndex == index) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            if (getGSYVideoManager() != null) {
                String newUrl = sourceModels.get(index).getUrl();
                onVideoPause();
                // The position is read after pausing and before the media player is released, so
                // DeferredPlayRunnable can seek the new source back to it.
                long seekPosition = mCurrentPosition;
                GSYVideoManager.instance().releaseMediaPlayer();
                cancelProgressTimer();
                hideAllWidget();
                // The new source starts after a 500 ms delay, but currentSourceIndex is updated at
                // once, so the source pop-up already marks the new index.
                new Handler().postDelayed(new DeferredPlayRunnable(DetailVideoPlayer.this, newUrl, seekPosition), 500);
                currentSourceIndex = index;
            }
        }
    }

    /**
     * Cancels only the task; the shared Timer keeps running for the clock.
     */
    public void cancelSpeedCheck() {
        if (speedCheckTask != null) {
            speedCheckTask.cancel();
            speedCheckTask = null;
        }
    }

    /**
     * Runs on the Timer thread once per second. It counts consecutive samples below 100 and resets
     * on any faster one; for example, samples 50, 80, 120, 40, 60, 90 give counts 1, 2, 0, 1, 2,
     * 3, so it fires on the sixth.
     */
    private class SpeedCheckTask extends TimerTask {
        private int slowSpeedCount = 0;

        @Override
        public void run() {
            if (getNetSpeed() < 100) {
                slowSpeedCount++;
            } else {
                slowSpeedCount = 0;
            }
            if (slowSpeedCount >= 3) {
                // After firing, the task cancels itself, so the toast appears at most once until
                // setStateAndUi schedules a new task.
                cancel();
                // The toast touches views, so it is posted to the UI thread; tapping it clicks the
                // source button, and the appended final word is drawn in the accent colour.
                post(() -> {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("当前网络状况不佳，试试切换");
                    int length = builder.length();
                    builder.append("清晰度");
                    builder.setSpan(new ForegroundColorSpan(0xFF26E4BF), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    showToast(builder, view -> sourceText.callOnClick());
                });
            }
        }
    }

    /**
     * After the parent applies the state, it only logs the state name here; the speed check is
     * then chosen from mCurrentState.
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                LogUtils.d("state", "正常");
                break;
            case CURRENT_STATE_PREPAREING:
                LogUtils.d("state", "准备中");
                break;
            case CURRENT_STATE_PLAYING:
                LogUtils.d("state", "播放中");
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                LogUtils.d("state", "开始缓冲");
                break;
            case CURRENT_STATE_PAUSE:
                LogUtils.d("state", "暂停");
                break;
            case CURRENT_STATE_ERROR:
                LogUtils.d("state", "错误状态");
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                LogUtils.d("state", "自动播放结束");
                break;
        }
        // Each entry into preparing or buffering restarts the check with a zero count; any other
        // state stops it.
        if (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            startSpeedCheck();
        } else {
            cancelSpeedCheck();
        }
    }

    /**
     * Opens only after a first play, with a non-empty source list, while playing or paused, which
     * are the same states switchSource accepts.
     */
    private void showSourcePopup(View anchor) {
        if (!mHadPlay || ListUtils.isEmpty(sourceModels)) {
            return;
        }
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {

            return;
        }
        if (sourcePopup == null) {
            sourcePopup = new PopupWindow(mContext);
            sourcePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            sourcePopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            sourcePopup.setClippingEnabled(false);
            sourcePopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            sourcePopup.setOutsideTouchable(true);
            sourcePopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = sourcePopup.getContentView();
        if (contentView == null) {
            contentView = inflate(mContext, R.layout.pop_video_player_source, null);
            sourcePopup.setContentView(contentView);
        }

        RecyclerView sourceRecyclerView = contentView.findViewById(R.id.recycler_view_source);
        // The tag marks that the spacing decoration was added, so reopening the pop-up does not
        // stack more decorations.
        if (sourceRecyclerView.getTag(R.id.adapter_position_tag) == null) {
            sourceRecyclerView.setTag(R.id.adapter_position_tag, new Object());
            sourceRecyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(mContext, 40)));
        }

        // A new adapter is built on every opening so the list reflects the current sourceModels.
        sourceRecyclerView.setAdapter(new VideoTypeAdapter2(this, mContext, sourceModels));
        sourcePopup.showAtLocation(anchor, Gravity.END | Gravity.TOP, 0, 0);
    }

    /**
     * Unlike the ratio and source pop-ups, this one opens with no playback or state check.
     */
    private void showSpeedPopup(View anchor) {
        if (speedPopup == null) {
            speedPopup = new PopupWindow(mContext);
            speedPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            speedPopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            speedPopup.setClippingEnabled(false);
            speedPopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            speedPopup.setOutsideTouchable(true);
            speedPopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = speedPopup.getContentView();
        if (contentView == null) {
            contentView = inflate(mContext, R.layout.pop_video_player_speed, null);
            speedPopup.setContentView(contentView);
        }

        RecyclerView speedRecyclerView = contentView.findViewById(R.id.recycler_view_speed);
        if (speedRecyclerView.getTag(R.id.adapter_position_tag) == null) {
            speedRecyclerView.setTag(R.id.adapter_position_tag, new Object());
            speedRecyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(mContext, 40)));
            // The touch listener is attached only once, on the same first-time path as the
            // decoration.
            speedRecyclerView.addOnItemTouchListener(new SpeedSelectAdapter(this));
        }
        // The five default speeds are filled in only while the list is empty; once filled, they
        // are kept for later openings.
        if (ListUtils.isEmpty(speedModels)) {
            speedModels = new ArrayList<>();
            speedModels.add(new SwitchSpeedModel(2.0f, "2.0X", "2倍速"));
            speedModels.add(new SwitchSpeedModel(1.5f, "1.5X", "1.5倍速"));
            speedModels.add(new SwitchSpeedModel(1.25f, "1.25X", "1.25倍速"));
            speedModels.add(new SwitchSpeedModel(1.0f, "1.0X", "正常倍速"));
            speedModels.add(new SwitchSpeedModel(0.75f, "0.75X", "0.75倍速"));
        }
        speedRecyclerView.setAdapter(new SwitchSpeedAdapter(this, mContext, speedModels));
        speedPopup.showAtLocation(anchor, Gravity.END | Gravity.TOP, 0, 0);
    }

    private void cancelClockTask() {
        if (clockTask != null) {
            clockTask.cancel();
            clockTask = null;
        }
    }

    /**
     * Registering a null receiver for the sticky battery intent only returns its last value; when
     * none is available, the 50% icon is shown.
     */
    void updateBatteryIcon(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        if (batteryStatus == null) {
            ViewUtils.setImageResource(batteryImage, R.mipmap.battery_50);
            return;
        }

        /*
        其中, state int EXTRA_STATUS 此Extra代表电池的状态, 用具体的值表示状态以下几种:
        BatteryManager.BATTERY_STATUS_CHARGING 充电状态
        BatteryManager.BATTERY_STATUS_DISCHARGING 放电状态,即没有连接充电器的
        BatteryManager.BATTERY_STATUS_FULL 电池是满的
         */
        // 是否在充电
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, so it shows the recharge icon instead of a level.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        if (isCharging) {
            ViewUtils.setImageResource(batteryImage, R.mipmap.battery_recharge);
            return;
        }
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // batteryPct is only logged; the icon bucket uses the raw level, which matches a
        // percentage only when the scale is 100.
        float batteryPct = level / (float) scale;
        LogUtils.d(batteryPct);
        // Levels are bucketed in steps of 25: 63 / 25 = 2 gives battery_50 and 100 gives
        // battery_100. A missing level of -1 gives 0 under truncating division, and levels of 125
        // or more match no case and leave the icon unchanged.
        switch (level / 25) {
            case 0:
                ViewUtils.setImageResource(batteryImage, R.mipmap.battery_0);
                break;
            case 1:
                ViewUtils.setImageResource(batteryImage, R.mipmap.battery_25);
                break;

            case 2:
                ViewUtils.setImageResource(batteryImage, R.mipmap.battery_50);
                break;

            case 3:
                ViewUtils.setImageResource(batteryImage, R.mipmap.battery_75);
                break;
            case 4:
                ViewUtils.setImageResource(batteryImage, R.mipmap.battery_100);
                break;

        }

    }


    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.video_state_fullscreen;
    }

    /**
     * Enlarge and shrink use the same icon.
     */
    @Override
    public int getShrinkImageRes() {
        return R.mipmap.video_state_fullscreen;
    }

    /**
     * Only flags that were true are reapplied; anything false keeps the freshly initialised
     * defaults. A saved wifi layout is shown again by pausing, and the cover is loaded again
     * through setCover.
     */
    private void restoreState() {
        if (savedState != null) {
            if (savedState.isPlaying) {
                pauseAndShowWifiLayout();
            }
            mTitleTextView.setText(savedState.title);
            if (savedState.controlsVisible)
                showReplayLayout();
            if (savedState.coverShown) {
                setCover(savedState.coverUrl);
                setCoverVisibility(View.VISIBLE);
            }
            if (savedState.eggShown) {
                ViewUtils.setVisibility(eggImage, VISIBLE);
            }
        }
    }

    /**
     * Reads the views that are about to be removed, so it must run before removeAllViews; the
     * cover and egg are treated as hidden when absent from the layout.
     */
    private void saveState() {
        if (savedState == null) {
            savedState = new SavedState();
        }
        savedState.isPlaying = isWifiLayoutShowing();
        savedState.title = mTitleTextView.getText().toString();
        savedState.controlsVisible = isReplayLayoutShowing();
        savedState.coverUrl = coverUrl;
        savedState.coverShown = coverImage != null && coverImage.getVisibility() == VISIBLE;
        savedState.eggShown = eggImage != null && eggImage.getVisibility() == VISIBLE;

    }

    /**
     * 全屏时将对应处理参数逻辑赋给全屏播放器
     *
     * @param listener
     */
    public void enterFullscreen(View.OnClickListener listener) {
        // The flag is set before the rebuild so getLayoutId selects the landscape layout.
        setIfCurrentIsFullscreen(true);
        rebuildLayout();
        if (getBackButton() != null) {
            if (listener != null) {
                getBackButton().setOnClickListener(listener);
            }
        }

        if (getTitleTextView() != null) {
            getTitleTextView().setText(mTitle);
        }
        // The freshly initialised controls come back with their layout defaults, so
        // hidden-controls mode is applied again; otherwise the source button label is restored
        // from currentSourceIndex.
        if (sourceSwitching) {
            ViewUtils.setVisibility(cacheImage, GONE);
            ViewUtils.setVisibility(castImage, GONE);
            ViewUtils.setVisibility(ratioText, GONE);
            ViewUtils.setVisibility(sourceText, GONE);
            ViewUtils.setVisibility(speedText, GONE);
        } else {
            if (ListUtils.isNotEmpty(sourceModels)) {
                ViewUtils.setText(sourceText, sourceModels.get(currentSourceIndex).getTitle());
            }
        }

    }

    /**
     * 这里退出activity全屏播放时将对应处理参数逻辑赋给播放器
     *
     * @param listener
     */
    public void exitFullscreen(View.OnClickListener listener) {
        //退出全屏清除可能残留的弹框
        if (ratioPopup != null) {
            // Pop-ups are dismissed before the rebuild because their anchors are about to be
            // removed from the view.
            ratioPopup.dismiss();
        }
        if (speedPopup != null) {
            speedPopup.dismiss();
        }
        if (sourcePopup != null) {
            sourcePopup.dismiss();
        }
        setIfCurrentIsFullscreen(false);
        rebuildLayout();

        // The fullscreen button listener is replaced only when both the button and the listener
        // exist.
        if (getFullscreenButton() != null && listener != null)
            getFullscreenButton().setOnClickListener(listener);
    }

    /**
     * One Timer serves both the clock and the speed check; whichever starts first creates it, and
     * only release cancels it.
     */
    protected Timer timer;
    protected TimerTask clockTask;
    protected TimerTask speedCheckTask;

    /**
     * The current time is shown immediately, then the task is first scheduled at the next whole
     * minute and repeats every 60000 ms. For example, at 14:37:25.300 the text reads 14:37 and the
     * first run is at 14:38:00.000.
     */
    private void startClock() {
        // Any previous clock task is cancelled first, so repeated init calls do not leave two
        // clock tasks running.
        cancelClockTask();
        clockTask = new MainThreadPostTask(this);
        if (timer == null) {
            timer = new Timer();
        }
        final Calendar calendar = Calendar.getInstance();
        ViewUtils.setText(clockText, String.format(Locale.getDefault(), "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, 1);
        timer.schedule(clockTask, calendar.getTime(), 60 * 1000);
    }

    /**
     * Order matters: state is saved from the old views, init binds the new ones, the texture view
     * is re-added, the current state's visibility is reapplied, the timer task restarts, and
     * restore runs last so it overrides the defaults.
     */
    private void rebuildLayout() {
        saveState();
        removeAllViews();
        init(getContext());
        addTextureView();
        setStateAndUi(mCurrentState);
        restartTimerTask();
        restoreState();
    }

    /**
     * The receiver object is created once and listens for power connect and disconnect and for
     * battery low and okay.
     */
    private void registerBatteryReceiver() {
        if (batteryReceiver == null) {
            batteryReceiver = new PowerStateReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        filter.addAction("android.intent.action.BATTERY_LOW");
        filter.addAction("android.intent.action.BATTERY_OKAY");
        //注册监听电量广播
        mContext.registerReceiver(batteryReceiver, filter);
    }

    /**
     * The slogan is made visible before the GIF loads, which is what makes startAfterPrepared post
     * CoverImageRunnable.
     */
    public void loadSlogan() {
        sloganImage.setVisibility(VISIBLE);
        Glide.with(getContext())
                .asGif()
                .load(R.drawable.player_per_slogan)
                .apply(glideOptions)
                .listener(new LoadingRequestListener(this))
                .into(sloganImage);
    }

    /**
     * Does nothing when the layout has no toast text. A null listener keeps any previously set
     * click listener.
     */
    public void showToast(CharSequence text, @Nullable OnClickListener listener) {
        if (toastText == null) {
            return;
        }
        toastText.setText(text);
        if (listener != null) {
            toastText.setOnClickListener(listener);
        }
        // A fade already in progress is cancelled, so a new message restarts at full opacity and
        // fades to 0 after 2000 ms.
        if (toastText.getVisibility() == VISIBLE) {
            toastText.animate().cancel();
        }
        toastText.setVisibility(VISIBLE);
        toastText.setAlpha(1);
        toastText.animate().setListener(new HideAnimationListener(this)).alpha(0).setStartDelay(2000).start();
    }

    public void setCoverVisibility(int visibility) {
        setViewShowState(coverImage, visibility);
    }

    /**
     * A new task is created each time because a TimerTask cannot be scheduled twice. The first
     * sample comes after 1 s, so the slow-network toast appears after about 3 s at the earliest.
     */
    protected void startSpeedCheck() {
        cancelSpeedCheck();
        if (timer == null) {
            timer = new Timer();
        }
        speedCheckTask = new SpeedCheckTask();
        timer.schedule(speedCheckTask, 1000, 1000);
    }

}
