/*
 * Full-screen-oriented video player built on CustomerPlayer. It adds popups for picking a source,
 * a playback speed and a display ratio, plus a battery icon, a wall clock and a slow-network hint.
 * init wires the header text views and, when the layout provides them, starts the battery and
 * clock displays; release undoes that. One shared Timer drives both the minute-aligned clock task
 * and the once-a-second network-speed task, which setStateAndUi runs only while preparing or
 * buffering. setUpSource loads the first source and switchSource changes it later; both keep
 * sourcePosition as the index into sourceList.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.model.SwitchSpeedModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.SingleSelectGroup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class DefaultVideoPlayer extends CustomerPlayer {
    TextView toastText;
    private TextView switchRatioText;
    TextView switchSpeedText;
    TextView switchSourceText;
    private ImageView batteryImage;
    TextView clockText;
    private BroadcastReceiver batteryReceiver;
    /**
     * Shared by the clock task and the network-speed task. Whichever starts first creates it, and
     * release cancels it together with every task scheduled on it.
     */
    protected Timer timer;
    List<SwitchVideoModel> sourceList;
    /**
     * Index into sourceList. setUpSource falls back to 0 for an out-of-range index, and
     * switchSource moves it only when a switch actually starts.
     */
    int sourcePosition = 0;
    List<SwitchSpeedModel> speedList;
    /**
     * Each of the three popups is created on its first show and reused afterwards, keeping its
     * inflated content view.
     */
    PopupWindow ratioPopup;
    PopupWindow speedPopup;
    PopupWindow sourcePopup;
    protected TimerTask clockTask;
    protected TimerTask netSpeedTask;


    public DefaultVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_video_player;
    }


    /**
     * Reads the system-wide brightness setting, not this window's override, and scales it from
     * 0..255 to 0..1, so 128 gives about 0.502. If the setting can't be read, brightness stays 0
     * and 0 is returned.
     */
    public float getBright() {
        ContentResolver contentResolver = mContext.getContentResolver();
        int brightness = 0;
        try {
            brightness = android.provider.Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (brightness * 1f) / 255;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }


    /**
     * Returns the URL at sourcePosition, or an empty string when no list has been set or the list
     * is empty.
     */
    public String getSourceUrl() {
        if (sourceList != null && sourceList.size() > 0) {
            return sourceList.get(getSourcePosition()).getUrl();
        }
        return "";
    }

    /**
     * Media stream volume as a fraction of its maximum; for example, 7 of 15 gives about 0.467. A
     * maximum of 0 returns 0 instead of dividing by zero.
     */
    public float getVolume() {
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume == 0) {
            return 0;
        }
        return (mVolume * 1f) / maxVolume;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        // Each header text view gets its own listener object, and each of these objects holds a
        // reference to this player.
        switchRatioText = (TextView) findViewById(R.id.txt_switch_ratio);
        switchRatioText.setOnClickListener(new PlayerClickListener(this));
        switchSpeedText = (TextView) findViewById(R.id.txt_switch_speed);
        switchSpeedText.setOnClickListener(new CallbackClickListener(this));
        switchSourceText = (TextView) findViewById(R.id.txt_switch_source);
        switchSourceText.setOnClickListener(new ClickDelegateListener(this));
        toastText = (TextView) findViewById(R.id.txt_toast);

        // The battery icon and the clock are optional in the layout. Their updates, receiver and
        // timer task start only when the view is found.
        batteryImage = (ImageView) findViewById(R.id.img_battery);
        if (batteryImage != null) {
            updateBattery(mContext);
            registerBatteryReceiver();
        }
        clockText = (TextView) findViewById(R.id.txt_clock);
        if (clockText != null) {
            startClock();
        }
        setupInsetsListener();
    }

    /**
     * Cancelling the timer drops every task scheduled on it. The task fields are also cancelled
     * and nulled so that a later start builds fresh ones. The battery receiver is unregistered
     * only if registerBatteryReceiver created it.
     */
    @Override
    public void release() {
        super.release();
        if (batteryReceiver != null) {
            mContext.unregisterReceiver(batteryReceiver);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (clockTask != null) {
            clockTask.cancel();
            clockTask = null;
        }
        cancelNetSpeedTask();

    }

    /**
     * Clamps to 0.01..1 before writing the window's screenBrightness, so 1.4 becomes 1 and 0
     * becomes 0.01. mContext must be an Activity for the cast to succeed.
     */
    public void setBright(float bright) {
        if (bright > 1) {
            bright = 1;
        } else if (bright < 0.01f) {
            bright = 0.01f;
        }
        WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow().getAttributes();
        lpa.screenBrightness = bright;
        ((Activity) mContext).getWindow().setAttributes(lpa);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // The network-speed check runs only while preparing or at the start of buffering. Every
        // other state cancels it, so it stops once playback goes on.
        if (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            startNetSpeedCheck();
        } else {
            cancelNetSpeedTask();
        }
    }

    /**
     * Clamps to 0..1 and converts to a stream index by rounding: with a maximum of 15, 0.5 gives
     * 7.5, which rounds to 8. No flags are passed to setStreamVolume.
     */
    public void setVolume(float volume) {
        if (volume > 1) {
            volume = 1;
        } else if (volume < 0) {
            volume = 0;
        }
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(maxVolume * volume), 0);
    }

    /**
     * Shows the current time at once, then schedules the task for the start of the next whole
     * minute and every 60 000 ms after that. At 10:42:37, for example, the first run is at
     * 10:43:00.000.
     */
    private void startClock() {
        if (clockTask == null) {
            clockTask = new PlayerProgressTimerTask(this);
        }
        if (timer == null) {
            timer = new Timer();
        }
        Calendar calendar = Calendar.getInstance();
        ViewUtils.setTextIfNotNull(clockText, String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        // Zeroing seconds and milliseconds before adding one minute is what aligns the updates to
        // minute boundaries.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, 1);
        timer.schedule(clockTask, calendar.getTime(), 60 * 1000);
    }

    /**
     * Only plug, unplug, battery-low and battery-okay broadcasts reach this receiver; ordinary
     * level changes are not in the filter.
     */
    private void registerBatteryReceiver() {
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryStateReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        mContext.registerReceiver(batteryReceiver, filter);
    }

    public void setupInsetsListener() {
        //缺口屏（刘海屏）适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOnApplyWindowInsetsListener(new CutoutInsetsListener2(this));
        }
    }

    /**
     * Does nothing when no task is scheduled. Nulling the field lets startNetSpeedCheck tell a
     * live task from none.
     */
    public void cancelNetSpeedTask() {
        if (netSpeedTask != null) {
            netSpeedTask.cancel();
            netSpeedTask = null;
        }

    }

    public boolean isLockCurScreen() {
        return mLockCurScreen;
    }

    /**
     * Always builds a new task, because a cancelled TimerTask cannot be scheduled again. The first
     * reading comes after 1000 ms and then every 1000 ms on the shared timer.
     */
    protected void startNetSpeedCheck() {
        cancelNetSpeedTask();
        if (timer == null) {
            timer = new Timer();
        }
        netSpeedTask = new NetSpeedCheckTask();
        timer.schedule(netSpeedTask, 1000, 1000);

    }

    public DefaultVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Returns without showing anything unless all of these hold: playback has started, the list
     * has at least two sources, the state is playing or paused, and the current source is not a
     * local cache entry.
     */
    final void showSourcePopup(View location) {
        if (!mHadPlay || ListUtils.isEmpty(sourceList) || sourceList.size() == 1 || !(mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return;
        }
        if (sourceList.get(sourcePosition).isLocalCache()) {
            return;
        }

        // Built once as a wrap-content-width, screen-height panel on a translucent dark background
        // that dismisses on outside touches.
        if (sourcePopup == null) {
            sourcePopup = new PopupWindow(mContext);
            sourcePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            sourcePopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            sourcePopup.setClippingEnabled(false);
            sourcePopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            sourcePopup.setOutsideTouchable(true);
            sourcePopup.setAnimationStyle(R.style.pop_anim);
        }

        View contentView = sourcePopup.getContentView();

        if (contentView == null) {
            contentView = View.inflate(mContext, R.layout.pop_video_player_source, null);
            sourcePopup.setContentView(contentView);
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_source);
        // The tag marks this RecyclerView as already decorated, so the 40 dp spacing is added once
        // rather than stacking up on every show.
        if (recyclerView.getTag(R.id.adapter_position_tag) == null) {
            recyclerView.setTag(R.id.adapter_position_tag, new Object());
            recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(mContext, 40)));
        }
        // A new adapter is set on every show, so the list reflects the current sourceList.
        recyclerView.setAdapter(new VideoTypeAdapter(this, mContext, sourceList));
        // Anchored to the top-end corner of the window that contains location, with no offset.
        sourcePopup.showAtLocation(location, Gravity.TOP | Gravity.END, 0, 0);
    }

    @Override
    protected void initDefaults() {
        // Starts the player in fullscreen with lock-in-fullscreen on and the status bar left
        // visible in fullscreen.
        super.initDefaults();
        this.setNeedLockFull(true);
        this.setIfCurrentIsFullscreen(true);
        hideStatusBarInFullscreen = false;
    }

    /**
     * Runs on the Timer thread, so the hint is built and shown through post on the view's UI
     * thread.
     */
    private class NetSpeedCheckTask extends TimerTask {
        /**
         * Counts consecutive readings below 100; any reading of 100 or more resets it to 0.
         */
        private int lowSpeedCount = 0;


        @Override
        public void run() {
            long speed = getNetSpeed();
            LogUtils.d(speed);
            if (speed < 100) {
                lowSpeedCount++;
            } else {
                lowSpeedCount = 0;
            }
            // Three low readings in a row stop the task until startNetSpeedCheck is called again.
            // For example, readings 80, 50, 120, 90, 70, 60 give counts 1, 2, 0, 1, 2, 3, and the
            // hint fires on the sixth.
            if (lowSpeedCount >= 3) {
                cancel();
                post(() -> {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("当前网络状况不佳，试试切换");
                    int clarityStart = spannableStringBuilder.length();
                    spannableStringBuilder.append("清晰度");
                    // Only the last appended phrase is coloured; its span runs from clarityStart
                    // to the end of the text.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF26E4BF), clarityStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Tapping the hint clicks the source-switch text view, which runs whatever
                    // listener init attached to it.
                    showToast(spannableStringBuilder, (view) -> switchSourceText.callOnClick());
                });
            }
        }
    }

    /**
     * An out-of-range index falls back to 0, so a list of 3 with position 5 starts at entry 0.
     * sourceList must be non-null and non-empty. The result is whatever setUp returns for the
     * chosen URL.
     */
    public boolean setUpSource(List<SwitchVideoModel> sourceList, int sourcePosition, boolean cache, String cacheDir) {
        if (sourcePosition >= 0 && sourcePosition < sourceList.size()) {
            this.sourcePosition = sourcePosition;
        } else {
            this.sourcePosition = 0;
        }
        this.sourceList = sourceList;
        switchSourceText.setText(this.sourceList.get(this.sourcePosition).getTitle());
        return setUp(sourceList.get(this.sourcePosition).getUrl(), cache, cacheDir);
    }

    public DefaultVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the source and ratio popups, this one has no playback-state guard and opens in any
     * state.
     */
    final void showSpeedPopup(View location) {
        if (speedPopup == null) {
            speedPopup = new PopupWindow(mContext);
            speedPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            speedPopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            speedPopup.setClippingEnabled(false);
            speedPopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            speedPopup.setOutsideTouchable(true);
            speedPopup.setAnimationStyle(R.style.pop_anim);
        }
        View contentView = speedPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(mContext, R.layout.pop_video_player_speed, null);
            speedPopup.setContentView(contentView);
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_speed);
        // The decoration and the touch listener are added only on the first show, as marked by the
        // tag, so taps are not handled by stacked listeners.
        if (recyclerView.getTag(R.id.adapter_position_tag) == null) {
            recyclerView.setTag(R.id.adapter_position_tag, new Object());
            recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(mContext, 40)));
            recyclerView.addOnItemTouchListener(new SpeedSelectListener(this));
        }
        // Fills in a default list of five speeds, from 2.0 down to 0.75, only when no list was
        // supplied. Each entry gets a factor and two strings.
        if(ListUtils.isEmpty(speedList)){
            speedList = new ArrayList<>();
            speedList.add(new SwitchSpeedModel(2.0f,"2.0X","2倍速"));
            speedList.add(new SwitchSpeedModel(1.5f,"1.5X","1.5倍速"));
            speedList.add(new SwitchSpeedModel(1.25f,"1.25X","1.25倍速"));
            speedList.add(new SwitchSpeedModel(1.0f,"1.0X","正常倍速"));
            speedList.add(new SwitchSpeedModel(0.75f,"0.75X","0.75倍速"));
        }
        recyclerView.setAdapter(new SpeedTypeAdapter(this, mContext, speedList));
        speedPopup.showAtLocation(location, Gravity.TOP | Gravity.END, 0, 0);

    }

    final void showRatioPopup(View location) {
        // Opens only after playback has started.
        if (!mHadPlay) {
            return;
        }
        if (ratioPopup == null) {
            ratioPopup = new PopupWindow(mContext);
            ratioPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            ratioPopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            ratioPopup.setClippingEnabled(false);
            ratioPopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            ratioPopup.setOutsideTouchable(true);
            ratioPopup.setAnimationStyle(R.style.pop_anim);
        }
        SingleSelectGroup ratioSelectGroup;
        View contentView = ratioPopup.getContentView();
        if (contentView == null) {
            contentView = View.inflate(mContext, R.layout.pop_video_player_ratio, null);
            ratioPopup.setContentView(contentView);
        }
        TextView defaultRatioText = contentView.findViewById(R.id.txt_ratio_default);
        TextView fullScreenRatioText = contentView.findViewById(R.id.txt_ratio_full_screen);
        // The SingleSelectGroup is created once and kept in the tag of the default-ratio view, so
        // later shows reuse it and its listener.
        if (defaultRatioText.getTag(R.id.adapter_position_tag) == null) {
            ratioSelectGroup = new SingleSelectGroup();
            TextView[] textViews = new TextView[]{defaultRatioText, fullScreenRatioText};
            ratioSelectGroup.setViews(textViews);
            ratioSelectGroup.setOnItemSelectListener(new RatioSelectListener(this));
            defaultRatioText.setTag(R.id.adapter_position_tag,ratioSelectGroup);
        } else {
            ratioSelectGroup = (SingleSelectGroup) defaultRatioText.getTag(R.id.adapter_position_tag);
        }
        // Marks the option that matches the current global show type: 0 selects the default entry,
        // and any other value selects the full-screen entry.
        ratioSelectGroup.clickById(GSYVideoType.getShowType() == 0 ? R.id.txt_ratio_default : R.id.txt_ratio_full_screen);
        ratioPopup.showAtLocation(location, Gravity.TOP | Gravity.END, 0, 0);
    }

    public void switchSource(int newSourceIndex) {
        // Does nothing for the current index or outside the playing and paused states, and in
        // those cases sourcePosition stays unchanged.
        if (sourcePosition == newSourceIndex) {
            return;
        }
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && getGSYVideoManager() != null) {
            String url = sourceList.get(newSourceIndex).getUrl();
            onVideoPause();
            // The position is read after pausing. It is handed to ResumePlayRunnable, which runs
            // 500 ms after the old media player is released.
            long currentPosition = mCurrentPosition;
            GSYVideoManager.instance().releaseMediaPlayer();
            cancelProgressTimer();
            hideAllWidget();
            new Handler().postDelayed(new ResumePlayRunnable(this, url, currentPosition), 500);
            // Updated immediately, before the delayed runnable runs, so getSourceUrl already
            // reports the new source during the 500 ms gap.
            sourcePosition = newSourceIndex;
        }
    }

    public void handleConfigurationChange(Activity pActivity, Configuration pNewConfig, OrientationController pController, boolean pActionBar, boolean pStatusBar) {
        super.onConfigurationChanged(pNewConfig);
        LogUtils.d(pNewConfig.orientation == Configuration.ORIENTATION_LANDSCAPE,isIfCurrentIsFullscreen(),isVerticalFullByVideoSize());
        // Landscape enters window fullscreen if the player is not already in it. Any other
        // orientation leaves fullscreen, unless the player is in vertical fullscreen by video
        // size. It then re-enables the controller's orientation handling when a controller is
        // given.
        if (pNewConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen()) {
                startWindowFullscreen(pActivity,pActionBar,pStatusBar);
            }
        } else {
            if (isIfCurrentIsFullscreen() && !isVerticalFullByVideoSize()) {
                backFromFull(pActivity);
            }
            if (pController != null) {
                pController.setOrientationEnabled(true);
            }
        }
    }

    public void showToast(CharSequence toast, @Nullable OnClickListener listener) {
        toastText.setText(toast);
        // A null listener leaves any earlier click listener on the toast in place.
        if (listener != null) {
            toastText.setOnClickListener(listener);
        }
        // Cancelling a running fade before resetting alpha restarts the 2000 ms delay, so repeated
        // calls keep the toast visible.
        if (toastText.getVisibility() == View.VISIBLE) {
            toastText.animate().cancel();
        }
        toastText.setVisibility(View.VISIBLE);
        toastText.setAlpha(1);
        toastText.animate().setListener(new HideButtonAnimator(this)).alpha(0).setStartDelay(2000).start();

    }

    void updateBattery(Context context) {
        // registerReceiver with a null receiver returns the last sticky battery-changed intent
        // without registering anything. If no such intent is available, the half-full icon is
        // used.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            ViewUtils.setImageResourceSafe(batteryImage, R.mipmap.battery_50);
            return;
        }
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Charging and full both show the recharge icon and skip the level check.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        if (isCharging) {
            ViewUtils.setImageResourceSafe(batteryImage, R.mipmap.battery_recharge);
            return;
        }
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // batteryPct is only logged; the icon bucket comes from the raw level divided by 25.
        float batteryPct = level / (float) scale;
        LogUtils.d(batteryPct);
        // Integer division picks the bucket: 60 gives 2 and the 50 icon, and 100 gives 4. A
        // missing level of -1 gives 0, while 125 or more matches no branch and leaves the icon as
        // it was.
        int batteryLevel = level / 25;
        if (batteryLevel == 0) {
            ViewUtils.setImageResourceSafe(batteryImage, R.mipmap.battery_0);
        } else if (batteryLevel == 1) {
            ViewUtils.setImageResourceSafe(batteryImage, R.mipmap.battery_25);
        } else if (batteryLevel == 2) {
            ViewUtils.setImageResourceSafe(batteryImage, R.mipmap.battery_50);
        } else if (batteryLevel == 3) {
            ViewUtils.setImageResourceSafe(batteryImage, R.mipmap.battery_75);
        } else if (batteryLevel == 4) {
            ViewUtils.setImageResourceSafe(batteryImage, R.mipmap.battery_100);
        }
    }
}
