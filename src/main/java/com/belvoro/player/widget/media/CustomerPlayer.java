/*
 * Extends the GSY standard player with a notice layer (wifiLayout) holding a continue button, a
 * replay layer, a screenshot button and its own brightness, volume and seek dialogs. The library
 * calls the changeUiTo* overrides on each playback state change, and each one sets a fixed
 * visibility for the shared control views; when hideStatusBarInFullscreen is set and the player is
 * fullscreen, most of them also show or hide the activity status bar. While the notice or replay
 * layer is visible, tap toggling and double taps are ignored, so callers must hide those layers
 * through hideWifiLayout or hideReplayLayout before the normal controls come back. A fullscreen
 * copy of the player takes over the notice layer's visibility through cloneParams and the notice
 * flag through startWindowFullscreen.
 */
package com.belvoro.player.widget.media;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.ViewUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class CustomerPlayer extends StandardGSYVideoPlayer {

    /**
     * Notice layer views, found by id in init; playContinueButton gets its click listener there,
     * and its label is rewritten by setFileSizeForWifiRl.
     */
    protected RelativeLayout wifiLayout;
    protected TextView wifiTipText;
    protected Button playContinueButton;
    protected CheckBox noticeCheckBox;

    /**
     * Replay layer; while it is visible onClickUiToggle and touchDoubleUp do nothing, and
     * changeUiToNormal is the only state method that hides it again.
     */
    protected LinearLayout replayLayout;
    protected ImageView replayImage;
    protected TextView replayText;

    protected ImageView shareButton;
    /**
     * Visible in the normal, pause-show, buffering-show and preparing-show states, and in the
     * playing-show state unless the screen is locked; hidden in the other states.
     */
    protected ImageView screenShootButton;
    /**
     * Assigned only when showBrightnessDialog builds its dialog, and read each time that method
     * runs.
     */
    protected ProgressBar brightnessProgressBar;
    // 视频文件大小（M）
    private String currentFileSize;

    /**
     * Gates every setStatusBarVisibility call in this class; even when true, the status bar is
     * changed only while mIfCurrentIsFullscreen is set.
     */
    protected boolean hideStatusBarInFullscreen = true;

    /**
     * Must name the same layout that showProgressDialog inflates itself, so the library and this
     * class use one seek dialog design.
     */
    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.dialog_video_detail_progress;
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.dialog_video_detail_brightness;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.dialog_video_detail_volume;
    }

    /**
     * Clearing FLAG_FULLSCREEN on the host activity's window shows the status bar, and adding it
     * hides the bar; the activity is found from the given context.
     */
    @SuppressWarnings("deprecation")
    public static void setStatusBarVisibility(Context context,
                                              final boolean isVisible) {
        if (isVisible)
            CommonUtil.scanForActivity(context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            CommonUtil.scanForActivity(context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Hides every control without touching the status bar or the start icon; the lock button is
     * GONE, so it also takes no layout space.
     */
    @Override
    protected void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");
        setViewShowState(screenShootButton, View.INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    /**
     * After playback ends in clear mode: shows the status bar in fullscreen, brings back the
     * controls and the thumbnail, and keeps the thin bottom progress bar visible.
     */
    @Override
    protected void changeUiToCompleteClear() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(screenShootButton, View.INVISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

        // The lock button appears only in fullscreen when locking is enabled; every other state
        // method that shows it uses this same condition.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    /**
     * Same as changeUiToCompleteClear, except that the thin bottom progress bar is hidden because
     * the full bottom container is showing.
     */
    @Override
    protected void changeUiToCompleteShow() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(screenShootButton, INVISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    /**
     * On error the status bar is hidden in fullscreen and, apart from the lock button, only the
     * start button stays visible.
     */
    @Override
    protected void changeUiToError() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), false);
        }

        setViewShowState(screenShootButton, View.INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    /**
     * Idle state: the only state method that hides the replay layer, and it shows the screenshot
     * button together with the full controls and the thumbnail.
     */
    @Override
    protected void changeUiToNormal() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(replayLayout, View.INVISIBLE);
        setViewShowState(screenShootButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    /**
     * Every constructor calls initDefaults after super returns, so each instance gets the same
     * header entry and seek ratio whichever constructor is used.
     */
    public CustomerPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initDefaults();
    }

    public CustomerPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    /**
     * Puts a fixed Referer entry into mMapHeadData and overwrites the library's mSeekRatio with
     * 30; both assignments run after the superclass constructor has finished.
     */
    protected void initDefaults() {
        mMapHeadData.put("Referer", "video-cdn.example");
        mSeekRatio = 30;
    }

    public CustomerPlayer(Context context) {
        super(context);
        initDefaults();
    }

    /**
     * Paused with controls cleared is left entirely to the library's behaviour.
     */
    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    /**
     * Paused with controls shown: like the normal state but without the thumbnail, and
     * updatePauseCover runs after the start icon is refreshed.
     */
    @Override
    protected void changeUiToPauseShow() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(screenShootButton, VISIBLE);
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

    /**
     * Buffering in clear mode shows only the loading spinner and the thin bottom progress bar; it
     * leaves the status bar unchanged.
     */
    @Override
    protected void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        setViewShowState(screenShootButton, View.INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

        setViewShowState(mLockScreen, GONE);

        updateStartImage();
    }

    /**
     * Buffering with controls shown: spinner and controls together. Unlike most of the other state
     * methods it does not refresh the start icon.
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(screenShootButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        setViewShowState(mLockScreen, GONE);
    }

    /**
     * Playing in clear mode is left to the library.
     */
    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    /**
     * Playing with controls shown; if the screen is locked in fullscreen (fullscreen, locking
     * enabled and mLockCurScreen all set), only the lock button stays visible.
     */
    @Override
    protected void changeUiToPlayingShow() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            // This only runs when mIfCurrentIsFullscreen is true, so the OR argument is always
            // true and the status bar is shown here.
            setStatusBarVisibility(getContext(), mIfCurrentIsFullscreen || mNeedLockFull || mLockCurScreen);
        }
        setViewShowState(screenShootButton, (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mTopContainer, (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mBottomContainer, (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mStartButton, (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        updateStartImage();

    }

    /**
     * 是否需要显示移动网络流量提示
     */
    public static boolean shouldShowMobileNotice() {
        // Reads a long under video_mobile_notice_date from the VideoPlayerSetting preferences and
        // returns true unless that timestamp falls on today, so once the current time is stored
        // there the notice stays off for the rest of that day.
        return !TimeUtils.isToday(new Preferences(App.getInstance()).openDefaultPrefs("VideoPlayerSetting").getLong("video_mobile_notice_date"));
    }

    /**
     * Preparing in clear mode hides every control and, in fullscreen, the status bar; the loading
     * spinner is hidden as well.
     */
    @Override
    protected void changeUiToPrepareingClear() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), false);
        }
        setViewShowState(screenShootButton, View.INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);

        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        setViewShowState(mLockScreen, GONE);
    }

    /**
     * Preparing with controls shown: full controls plus the loading spinner, with the thumbnail
     * and the bottom progress bar hidden.
     */
    @Override
    protected void changeUiToPreparingShow() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }

        setViewShowState(screenShootButton, View.VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);

        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        setViewShowState(mLockScreen, GONE);
    }

    /**
     * super.init must run first because it inflates the layout these lookups search; each optional
     * view is null-checked before a listener is attached, since the layout may lack that id.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        wifiLayout = (RelativeLayout) findViewById(R.id.rl_wifi);
        wifiTipText = (TextView) findViewById(R.id.txt_wifi_tip);
        playContinueButton = (Button) findViewById(R.id.btn_play_continue);
        if (playContinueButton != null) {
            // The listener holds this player so that its click handling can act on it.
            playContinueButton.setOnClickListener(new MobileNoticeClickListener(this));
        }
        noticeCheckBox = (CheckBox) findViewById(R.id.cbox_notica);
        replayLayout = (LinearLayout) findViewById(R.id.ll_replay);
        replayImage = (ImageView) findViewById(R.id.img_replay);
        replayText = (TextView) findViewById(R.id.txt_replay);
        // The replay image and the replay text get separate listener types, each given this
        // player.
        if (replayImage != null) {
            replayImage.setOnClickListener(new StartIconClickListener(this));
        }
        if (replayText != null) {
            replayText.setOnClickListener(new StartRetryClickListener(this));
        }
        shareButton = (ImageView) findViewById(R.id.share);
        screenShootButton = (ImageView) findViewById(R.id.img_screen_shoot);
    }

    /**
     * Both players must be CustomerPlayer or the casts throw; the copy gets the source's notice
     * layer visibility, so a tip shown before switching is still shown afterwards.
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);

        CustomerPlayer sf = (CustomerPlayer) from;
        CustomerPlayer st = (CustomerPlayer) to;
        if (sf.wifiLayout != null && st.wifiLayout != null) {
            st.wifiLayout.setVisibility(sf.wifiLayout.getVisibility());
        }
    }

    /**
     * Toggles the lock: unlocking only swaps the icon, while locking also calls hideAllWidget so
     * that the controls vanish at once. The icon shows the action the next tap will take.
     */
    @Override
    protected void lockTouchLogic() {
        if (mLockCurScreen) {
            ViewUtils.setImageResource(mLockScreen, R.mipmap.ic_player_unlock);
            mLockCurScreen = false;
        } else {
            ViewUtils.setImageResource(mLockScreen, R.mipmap.ic_player_lock);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    /**
     * Taps do not toggle the controls while the notice or replay layer is visible, so that layer's
     * own buttons stay in charge.
     */
    @Override
    protected void onClickUiToggle() {
        if (!isWifiLayoutShowing() && !isReplayLayoutShowing()) {
            super.onClickUiToggle();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the main seek bar updates the time text; the seek position is not applied here but
        // by the library in onStopTrackingTouch.
        if (seekBar.getId() == R.id.progress) {
            int duration = getDuration();
            // Maps progress 0 to 100 onto the duration: with duration 120000 and progress 25 the
            // position is 30000. A zero duration is treated as 1, so the result stays under 1 and
            // truncates to 0, and the text is then left unchanged.
            int position = (int) ((duration == 0 ? 1 : duration) * 1.0F / 100.0F * progress);
            if (position > 0) {
                ViewUtils.setText(mCurrentTimeTextView, CommonUtil.stringForTime(position));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress timer while the user drags, so timed updates do not overwrite the
        // time text that onProgressChanged is setting.
        if (seekBar.getId() == R.id.progress) {
            cancelProgressTimer();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }

    /**
     * Pauses and puts the notice layer over the player, hiding the bottom bar and start button so
     * that the layer's continue button is the only way forward; hideWifiLayout undoes these three
     * view changes.
     */
    public void pauseAndShowWifiLayout() {
        onVideoPause();
        setViewShowState(wifiLayout, View.VISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    /**
     * Used by the tap and double-tap guards; false when the layer was never found in the layout.
     */
    public boolean isWifiLayoutShowing() {
        return wifiLayout != null && wifiLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Unlike changeUiToClear, this keeps the thin bottom progress bar visible and does not touch
     * the spinner or the thumbnail; the lock button becomes GONE as well.
     */
    @Override
    protected void hideAllWidget() {
        if (hideStatusBarInFullscreen && mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), false);
        }
        setViewShowState(screenShootButton, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLockScreen, View.GONE);
    }

    /**
     * Uses GONE for the layer and restores the bottom bar and the start button, but does not
     * resume playback.
     */
    public void hideWifiLayout() {
        setViewShowState(wifiLayout, View.GONE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE, matching the way changeUiToNormal hides this layer.
     */
    public void hideReplayLayout() {
        setViewShowState(replayLayout, View.INVISIBLE);
    }

    /**
     * Hides only the bottom container; the start button keeps whatever visibility the current
     * state gave it.
     */
    public void showReplayLayout() {
        setViewShowState(replayLayout, View.VISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
    }

    public Button getBtnPlayContinue() {
        return playContinueButton;
    }

    public String getCurrentFileSize() {
        return currentFileSize;
    }

    /**
     * The size is stored and shown only if the button exists and the text is not null or empty;
     * otherwise the earlier value stays. For example, "12.5" gives the label "12.5M流量".
     */
    public void setFileSizeForWifiRl(String fileSize) {
        if (playContinueButton != null && !TextUtils.isEmpty(fileSize)) {
            currentFileSize = fileSize;
            playContinueButton.setText(fileSize + "M流量");
        }
    }

    public boolean isReplayLayoutShowing() {
        return replayLayout != null && replayLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The dialog is built once and reused on later calls; only its top margin and its progress
     * change afterwards.
     */
    @Override
    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(R.layout.dialog_video_detail_brightness,
                    null);
            brightnessProgressBar = (ProgressBar) localView
                    .findViewById(R.id.brightness_progressbar);
            this.mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            this.mBrightnessDialog.setContentView(localView);
            // Not focusable, not touch modal and not touchable, so touches keep reaching the
            // player while the dialog is shown and the drag gesture can continue.
            this.mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            this.mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mBrightnessDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // -2 is WRAP_CONTENT, but the width and height set below override it with the player's
            // own size.
            this.mBrightnessDialog.getWindow().setLayout(-2, -2);
            WindowManager.LayoutParams localLayoutParams = this.mBrightnessDialog.getWindow()
                    .getAttributes();
            // Top-left gravity with x and y taken from getLocationOnScreen places the dialog
            // exactly over the player's on-screen bounds.
            localLayoutParams.gravity = (Gravity.START | Gravity.TOP);
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] arrayOfInt = new int[2];
            getLocationOnScreen(arrayOfInt);
            localLayoutParams.x = arrayOfInt[0];
            localLayoutParams.y = arrayOfInt[1];

            this.mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
        }
        // The top margin is set only when the dialog is about to appear: 50dp in fullscreen and
        // 30dp otherwise, converted to pixels for the current density.
        if (!this.mBrightnessDialog.isShowing()) {
            if (mIfCurrentIsFullscreen) {
                MarginLayoutParams mg = (MarginLayoutParams) this.mBrightnessDialog.findViewById(R.id.content).getLayoutParams();
                mg.topMargin = (DensityUtils.dp2px(mContext, 50f));
            } else {
                MarginLayoutParams mg = (MarginLayoutParams) this.mBrightnessDialog.findViewById(R.id.content).getLayoutParams();
                mg.topMargin = (DensityUtils.dp2px(mContext, 30f));
            }
            this.mBrightnessDialog.show();
        }
        // percent is taken as a 0 to 1 fraction, so 0.42 sets progress 42.
        brightnessProgressBar.setProgress((int) (percent * 100));

    }

    /**
     * Positioned over the player like the brightness dialog; each call writes only the seek time
     * text, and the total time and deltas are not displayed.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (mProgressDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(R.layout.dialog_video_detail_progress,
                    null);
            mDialogSeekTime = ((TextView) localView.findViewById(R.id.tv_current));
            mProgressDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mProgressDialog.setContentView(localView);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mProgressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            mProgressDialog.getWindow().setLayout(-2, -2);

            WindowManager.LayoutParams localLayoutParams = mProgressDialog.getWindow().getAttributes();
            localLayoutParams.gravity = (Gravity.START | Gravity.TOP);
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();

            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];

            mProgressDialog.getWindow().setAttributes(localLayoutParams);

        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        // Null-checked because mDialogSeekTime is found by id in the inflated layout.
        if (mDialogSeekTime != null) {
            mDialogSeekTime.setText(seekTime);
        }

    }

    /**
     * Built and placed like the brightness dialog, with the same 50dp or 30dp top margin applied
     * before it is shown.
     */
    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if (mVolumeDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(R.layout.dialog_video_detail_volume,
                    null);
            this.mDialogVolumeProgressBar = ((ProgressBar) localView.findViewById(R.id.volume_progressbar));
            this.mVolumeDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            this.mVolumeDialog.setContentView(localView);
            this.mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            this.mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.mVolumeDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            this.mVolumeDialog.getWindow().setLayout(-2, -2);
            WindowManager.LayoutParams localLayoutParams = this.mVolumeDialog.getWindow().getAttributes();
            localLayoutParams.gravity = (Gravity.START | Gravity.TOP);
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] arrayOfInt = new int[2];
            getLocationOnScreen(arrayOfInt);
            localLayoutParams.x = arrayOfInt[0];
            localLayoutParams.y = arrayOfInt[1];

            this.mVolumeDialog.getWindow().setAttributes(localLayoutParams);

        }
        if (!mVolumeDialog.isShowing()) {
            if (mIfCurrentIsFullscreen) {
                MarginLayoutParams mg = (MarginLayoutParams) this.mVolumeDialog.findViewById(R.id.content).getLayoutParams();
                mg.topMargin = (DensityUtils.dp2px(mContext, 50f));
            } else {
                MarginLayoutParams mg = (MarginLayoutParams) this.mVolumeDialog.findViewById(R.id.content).getLayoutParams();
                mg.topMargin = (DensityUtils.dp2px(mContext, 30f));
            }
            mVolumeDialog.show();
        }

        if (mDialogVolumeProgressBar != null) {
            // volumePercent is passed straight through, so it must already lie within the progress
            // bar's range.
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds the fullscreen copy; the cast assumes that copy is a CustomerPlayer,
        // and the wifi tip flag is passed on so the copy decides the same way as this player.
        GSYBaseVideoPlayer gsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyVideoPlayer != null) {
            CustomerPlayer customerPlayer = (CustomerPlayer) gsyVideoPlayer;
            customerPlayer.setNeedShowWifiTip(isNeedShowWifiTip());
        }
        return gsyVideoPlayer;
    }

    @Override
    protected void touchDoubleUp() {
        // Double taps do nothing while the notice or replay layer is visible, as with single taps.
        if (!isWifiLayoutShowing() && !isReplayLayoutShowing()) {
            super.touchDoubleUp();
        }
    }

    /**
     * Decides which gesture a drag starts once either movement passes mThreshold; a horizontal
     * move wins when both pass, and the progress timer is cancelled first.
     */
    @Override
    protected void touchSurfaceMoveFullLogic(final float absDeltaX, final float absDeltaY) {
        int width = getWidth();
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            if (absDeltaX >= mThreshold) {
                // A horizontal drag seeks only when the touch began farther than mSeekEndOffset
                // from the right screen edge; nearer the edge it sets mShowVKey instead.
                boolean seekToEnd = Math.abs(CommonUtil.getScreenWidth(getContext()) - mDownX) > mSeekEndOffset;
                if (seekToEnd) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    mShowVKey = true;
                }
            } else {
                // Vertical drags use the same rule against the bottom screen edge, and mShowVKey
                // is set only when the touch began close to that edge.
                boolean seekToEnd = Math.abs(CommonUtil.getScreenHeight(getContext()) - mDownY) > mSeekEndOffset;
                if (mFirstTouch) {
                    // Decided once per touch: a start on the left half of the player (e.g. mDownX
                    // 300 on a 1080px-wide view, left of 540) adjusts brightness, anywhere else
                    // adjusts volume.
                    mBrightness = mDownX < width * 0.5f && seekToEnd;
                    mFirstTouch = false;
                }
                if (!mBrightness) {
                    // The volume at the start of the gesture is recorded so that later movement is
                    // applied relative to it.
                    mChangeVolume = seekToEnd;
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                mShowVKey = !seekToEnd;
            }
        }
    }

    @Override
    protected void updateStartImage() {
        // Shows the pause icon while playing and the play icon in every other state; it does
        // nothing if the start button is not an ImageView.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.ic_video_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.ic_video_player);
            } else {
                imageView.setImageResource(R.mipmap.ic_video_player);
            }
        }
    }

    /**
     * Ignored before the first playback or when the type is unchanged. The type is stored in
     * GSYVideoType, which the library holds statically, so it also affects other players.
     */
    public void changeShowType(int showType) {
        if (!mHadPlay) {
            return;
        }
        if (GSYVideoType.getShowType() == showType) {
            return;
        }
        GSYVideoType.setShowType(showType);
        // The texture view must lay out again for the new scaling mode to take effect.
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }
}
