/*
 * Implements an on-screen remote for casting video to a UPnP renderer: it shows the chosen device,
 * play state, progress and source, and sends play, pause, seek, volume, stop and source changes
 * through one ClingPlayControl. setUp must run first, because setUpWithCastStatus, playSelected
 * and startCast all index sourceList with sourceIndex. Starting a cast registers a broadcast
 * receiver for playback actions and binds ClingUpnpService. While casting, a java.util.Timer asks
 * the device for position every 300 ms, and results reach the UI thread through posted runnables.
 * Touch gestures on the root seek, change device volume or change window brightness. In fullscreen
 * mode the device and source pickers are PopupWindows; in small mode they are DialogFragments, and
 * switching modes re-inflates the layout while keeping the visible texts.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.link.control.ClingPlayControl;
import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.ClingDeviceList;
import com.belvoro.link.listener.BrowseRegistryListener;
import com.belvoro.link.service.ClingUpnpService;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.fragment.moviedetail.dialog.CastDeviceListDialog;
import com.belvoro.player.fragment.moviedetail.dialog.CastSourceListDialog;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.ViewUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The view is its own click, touch and seek-bar listener, so initView can wire every child it
 * finds to this one instance. The widget fields are replaced each time rebuildViews re-inflates,
 * so references to old child views must not be kept across a mode switch.
 */
public class CastControlView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Notified when a device is chosen, when the back button is pressed and when casting is
     * exited; it is null-checked at each use, so it may be left unset.
     */
    protected CastCallback playerListener;

    private ImageView nextButton;
    Button switchSourceButton;
    SeekBar progressBar;
    TextView totalTimeText, currentTimeText;
    TextView deviceNameText, statusText;
    RelativeLayout bottomLayout;
    private ImageView exitButton;
    /**
     * Created lazily by playSelected and reused for every later playNew call.
     */
    private ControlCallback playCallback;
    /**
     * Set by setUpWithCastStatus and by playSelected when the URL is accepted, and cleared only by
     * the exit button. It gates play/pause, volume keys, source changes, updatePlayState and the
     * state snapshot kept across rebuilds.
     */
    boolean castActive = false;
    /**
     * Holds the last known renderer state code, which updatePlayState, onClick and
     * onStopTrackingTouch read to decide what to show or send.
     */
    ClingPlayControl playControl = new ClingPlayControl();
    private Button changeDeviceButton;
    private TextView splitText;
    private ImageView fullscreenButton;
    private TextView chooseSeasonText;
    ImageView playButton;
    /**
     * Created once and reused by every registerStatusReceiver call; release unregisters this same
     * instance.
     */
    private BroadcastReceiver statusReceiver;
    private ServiceConnection serviceConnection;
    BrowseRegistryListener deviceListener;
    /**
     * release unbinds the service only while this flag is true.
     */
    boolean serviceBound = false;
    /**
     * Index into sourceList for the source being cast; setUp resets out-of-range values to 0 and
     * changeSource replaces it.
     */
    int sourceIndex = 0;
    /**
     * Wall-clock milliseconds recorded when startCast found no remembered device and opened the
     * picker.
     */
    long lastCastTime = 0;
    /**
     * Chooses the layout in initView, popup versus dialog pickers, and whether setupInsets
     * installs its listener; the constructors without this flag keep true.
     */
    boolean fullscreenMode = true;
    private ConstraintLayout rootLayout;
    ImageView backButton;
    private ImageView backgroundImage;
    private TextView titleText;
    private String title;
    private CastSourceListDialog sourceDialog;
    /**
     * Stored by changeSource from currentPosition just before a new source is cast.
     */
    int seekOnStart;
    /**
     * Created on first use and posted again each time, so no new runnable is allocated per poll
     * result.
     */
    private Runnable progressRunnable;
    PopupWindow devicePopup;
    BaseRecyclerAdapter<ClingDevice>  deviceAdapter;
    List<SwitchVideoModel> sourceList;
    PopupWindow sourcePopup;

    protected int mDownPosition;
    protected int mSeekTimePosition;
    protected float mDownX;
    protected float mDownY;
    protected boolean mChangeVolume = false;
    protected boolean mChangePosition = false;
    protected boolean mChangeBrightness = false;
    // set when the gesture starts too close to the screen edge to be handled
    protected boolean mTouchNearEdge = false;
    /**
     * Pixels a finger must move on either axis before detectGesture classifies the gesture;
     * brightness also needs this much vertical movement from its last anchor.
     */
    protected int mThreshold = 80;
    /**
     * Target volume built up during a vertical swipe; onGestureEnd clamps it into 0..100 and sends
     * it.
     */
    protected int mVolumePlayTemp;
    /**
     * Set on finger down so the brightness-or-volume choice is made only once per gesture.
     */
    protected boolean mFirstTouch = false;
    /**
     * Edge guard of 50 dp set in initView: horizontal gestures that start within it of the right
     * screen edge, and vertical ones within it of the bottom, are not acted on.
     */
    protected int mSeekEndOffset;

    /**
     * Divides the horizontal seek: a swipe across the full view width moves one tenth of the
     * duration.
     */
    protected float mSeekRatio = 10;
    /**
     * True when setUpWithCastStatus found no selected ClingDevice and deferred the device check.
     */
    boolean noDeviceSelected = false;

    Context context;
    private Runnable volumeRunnable;
    /**
     * Snapshot of visible texts taken by saveState and reapplied by restoreState around a
     * re-inflate.
     */
    private CastState castState;

    /**
     * Runs on the Timer's own background thread; updatePosition only starts an asynchronous
     * request, so no view is touched here.
     */
    private class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            updatePosition();
        }
    }

    /**
     * The flag is assigned before initView, so the matching layout is inflated on the first pass.
     */
    public CastControlView(@NonNull Context context, boolean fullScreenMode) {
        super(context);
        this.context = context;
        this.fullscreenMode = fullScreenMode;
        initView(context);
    }

    public CastControlView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Layout-inflated instances always use the fullscreen layout, as fullscreenMode defaults to
     * true.
     */
    public CastControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CastControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Returns the button from the current layout; after a mode switch the earlier instance is
     * detached, so callers should fetch it again.
     */
    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public int getCastSourcePosition() {
        return sourceIndex;
    }

    /**
     * Inflates the full or small layout into this view and looks up its children. A lookup yields
     * null when the inflated layout lacks that id, which is why every listener is attached behind
     * a null check.
     */
    private void initView(Context context) {
        if (fullscreenMode) {
            FrameLayout.inflate(context, R.layout.view_cast_control, this);
        } else {
            FrameLayout.inflate(context, R.layout.view_cast_control_small, this);
        }
        rootLayout = findViewById(R.id.cast_cl);
        fullscreenButton = findViewById(R.id.cast_fullscreen);
        backgroundImage = findViewById(R.id.img_cast_background);
        deviceNameText = findViewById(R.id.txt_cast_device_name);
        statusText = findViewById(R.id.txt_cast_status);
        exitButton = findViewById(R.id.btn_cast_exit);
        backButton = findViewById(R.id.img_cast_back);
        titleText = findViewById(R.id.cast_title);
        bottomLayout = findViewById(R.id.cast_layout_bottom);
        progressBar = findViewById(R.id.cast_progress);
        playButton = findViewById(R.id.cast_img_start);
        nextButton = findViewById(R.id.cast_img_next);
        currentTimeText = findViewById(R.id.cast_current);
        splitText = findViewById(R.id.cast_txt_split);
        totalTimeText = findViewById(R.id.cast_total);
        changeDeviceButton = findViewById(R.id.btn_cast_change);
        switchSourceButton = findViewById(R.id.btn_cast_switch_source);
        chooseSeasonText = findViewById(R.id.cast_txt_choose_season);

        // The root and the seek bar share onTouch; onTouch returns false for the seek bar so its
        // own dragging still works.
        if (rootLayout != null) {
            rootLayout.setOnTouchListener(this);
        }

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (exitButton != null) {
            exitButton.setOnClickListener(this);
        }

        if (playButton != null) {
            playButton.setOnClickListener(this);
        }
        if (switchSourceButton != null) {
            switchSourceButton.setOnClickListener(this);
        }
        if (changeDeviceButton != null) {
            changeDeviceButton.setOnClickListener(this);
        }

        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(this);
            progressBar.setOnTouchListener(this);
        }
        // Layout-editor previews stop here, skipping the dp conversion and the insets listener.
        if (isInEditMode()) {
            // 编辑模式直接返回
            return;
        }
        mSeekEndOffset = CommonUtil.dip2px(context, 50);
        setupInsets();
    }

    /**
     * sourceList must hold at least one entry, because the chosen entry's title is read at once.
     * An out-of-range index falls back to 0: index 5 with three sources selects source 0. duration
     * is in seconds; display code multiplies it by 1000 before formatting.
     */
    public void setUp(List<SwitchVideoModel> sourceList, int sourceIndex, String title, int duration) {
        if(sourceIndex<0 || sourceIndex>=sourceList.size()) {
            this.sourceIndex = 0;
        } else {
            this.sourceIndex = sourceIndex;
        }
        this.sourceList = sourceList;
        ViewUtils.setText(switchSourceButton, this.sourceList.get(this.sourceIndex).getTitle());
        this.title = title;
        ViewUtils.setText(titleText, this.title);
        this.duration = duration;
    }

    /**
     * 以已有的投屏状态显示投屏界面
     */
    public void setUpWithCastStatus(int state, String url) {
        castActive = true;
        // With a selected ClingDevice, polling starts immediately. Without one, the service is
        // still bound and DeviceConnectCheckTask runs after 2000 ms.
        if (ClingManager.getInstance().getSelectedDevice() instanceof ClingDevice) {
            noDeviceSelected = false;
            ClingDevice clingDevice = (ClingDevice) ClingManager.getInstance().getSelectedDevice();
            if (clingDevice.getDevice() != null) {
                ViewUtils.setText(deviceNameText, clingDevice.getDevice().getDetails().getFriendlyName());
                if (playerListener != null) {
                    playerListener.onDeviceSelected(clingDevice, sourceList.get(sourceIndex).getUrl().replace("https", "http"));
                }
            } else {
                ViewUtils.setText(deviceNameText, "未知设备");
            }
            // Both branches register the receiver and bind the service, so status broadcasts and
            // device discovery run either way.
            registerStatusReceiver();
            bindService();
            startTimer();
        } else {
            noDeviceSelected = true;
            registerStatusReceiver();
            bindService();
            postDelayed(new DeviceConnectCheckTask(this), 2000);
        }
        // The total time is formatted from duration in seconds, and the state is stored before
        // updatePlayState so the icon and text match it.
        setVisibility(View.VISIBLE);
        ViewUtils.setText(totalTimeText, CommonUtil.stringForTime(duration * 1000));
        playControl.setCurrentState(state);
        updatePlayState();
    }

    /* 根据设备状态显示状态信息 */
    final void updatePlayState() {
        if (castActive && playControl!= null) {
            switch (playControl.getCurrentState()) {
                case 1:
                    ViewUtils.setText(statusText, "正在播放中...");
                    ViewUtils.setImageResource(playButton, R.mipmap.ic_video_pause);
                    break;
                case 2:
                    ViewUtils.setText(statusText, "暂停播放...");
                    ViewUtils.setImageResource(playButton, R.mipmap.ic_video_player);
                    break;
                case 3:
                    break;
                case 4:
                    ViewUtils.setText(statusText, "缓冲...");
                    ViewUtils.setImageResource(playButton, R.mipmap.ic_video_pause);
                    break;
                default:
                    break;
            }
        }
    }

    public void playSelected() {
        if(ListUtils.isEmpty(sourceList)) throw new UnsupportedOperationException("urlList is empty!");
        ClingDevice clingDevice;
        try {
            clingDevice = (ClingDevice) ClingManager.getInstance().getSelectedDevice();
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnsupportedOperationException("ClingDevice is empty!");
        }
        String url = sourceList.get(sourceIndex).getUrl().replace("https","http");
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            castActive = true;
            setVisibility(View.VISIBLE);
            ViewUtils.setText(totalTimeText, CommonUtil.stringForTime(duration * 1000));
            ViewUtils.setImageResource(playButton, R.mipmap.ic_video_pause);
            if (clingDevice.getDevice() != null) {
                ViewUtils.setText(deviceNameText, clingDevice.getDevice().getDetails().getFriendlyName());
                if (playerListener != null) {
                    playerListener.onDeviceSelected(clingDevice, url);
                }
            } else {
                ViewUtils.setText(deviceNameText, "未知设备");
            }
            if(playCallback == null) {
                playCallback = new CastPlayCallback(this);
            }
            playControl.playNew(url, title, playCallback);
        }
    }

    /**
     * 开始计时，刷新播放状态
     */
    protected void startTimer() {
        stopTimer();
        updateTimer = new Timer();
        updateTask = new ProgressTimerTask();
        updateTimer.schedule(updateTask, 300, 300);
    }
    protected Timer updateTimer;
    protected TimerTask updateTask;
    /**
     * The reply arrives through CastPositionCallback, not as a return value, so currentPosition
     * changes later.
     */
    private void updatePosition() {
        if(playControl != null) {
            playControl.getPositionInfo(new CastPositionCallback(this));
        }
    }

    /* 向前向后跳转 */
    final void seekTo(int position) {
        playControl.seek(position * 1000, null);
    }

    final void queryVolume() {
        playControl.getVolume(new CastReceiveCallback(this));
    }

    /**
     * Both fields are nulled after cancelling, so repeated calls do nothing further.
     */
    public void stopTimer() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
        if (updateTask != null) {
            updateTask.cancel();
            updateTask = null;
        }
    }

    /**
     * View.post runs the shared runnable on the UI thread's queue, so callers on timer or network
     * threads can request a refresh.
     */
    final void scheduleProgressUpdate() {
        if(progressRunnable == null) {
            progressRunnable = new PlayStateUpdater(this);
        }
        this.post(progressRunnable);
    }
    final void scheduleVolumeUpdate() {
        if(volumeRunnable == null) {
            volumeRunnable = new CastProgressUpdater(this);
        }
        this.post(volumeRunnable);
    }

    /**
     * Length of the video in seconds, set by setUp and used to scale progress, seeking and the
     * total-time text.
     */
    protected int duration;
    public int getDuration() {
        return duration;
    }

    /**
     * Last reported position in the same seconds unit as duration, since gesture seeking adds the
     * two together.
     */
    protected int currentPosition;
    /**
     * Device volume on a 0..100 scale, changed by volume keys and vertical swipes.
     */
    protected int volume;

    public int getCurrentPositionWhenPlaying() {
        return currentPosition;
    }

    public int getCastStatus() {
        return playControl.getCurrentState();
    }

    /**
     * Only records the code; call updatePlayState afterwards to refresh the icon and text.
     */
    public void setCastStatus(int state) {
        playControl.setCurrentState(state);
    }

    public void setPlayerListener(CastCallback listener) {
        this.playerListener = listener;
    }

    public boolean isCasting() {
        return castActive;
    }

    /**
     * The order matters: texts are saved from the old children before removal, the layout for the
     * current mode is inflated, the state icon is reapplied, and only then are the saved texts
     * written into the new children.
     */
    private void rebuildViews() {
        saveState();
        removeAllViews();
        initView(getContext());
        updatePlayState();
        restoreState();
    }

    /**
     * 开始连接设备
     */
    public void startCast() {
        FloatingLoadingWindow.getInstance().release();
        FloatingLoadingWindow.getInstance().reset();
        registerStatusReceiver();
        bindService();
        String recordDevice = new Preferences(context).openDefaultPrefs("appConfigStore").getString("cast_record_device");
        boolean autoCast = false;
        ClingDevice autoDevice = null;
        if(!TextUtils.isEmpty(recordDevice) && ListUtils.isNotEmpty(ClingDeviceList.getInstance().getClingDeviceList())){
            for(ClingDevice clingDevice : ClingDeviceList.getInstance().getClingDeviceList()) {
                if(recordDevice.equals(clingDevice.getDevice().getDetails().getFriendlyName())) {
                    autoCast = true;
                    autoDevice = clingDevice;
                    break;
                }
            }
        }
        if(autoCast) {
            ClingManager.getInstance().setSelectedDevice(autoDevice);
            playSelected();
        }else {
            // 记录开始搜索设备的时间
            // 打开选择设备界面
            lastCastTime = System.currentTimeMillis();
            if(fullscreenMode) {
                showDevicePopup();
            }else{
                showDeviceDialog();
            }
        }
    }

    /**
     * While casting, copies the device name and the three visible texts; otherwise blanks all
     * four. Any exception while reading the device name is caught, and that field keeps its
     * earlier value.
     */
    private void saveState() {
        if(castState == null) {
            castState = new CastState();
        }
        if (castActive) {
            try {
                ClingDevice clingDevice = (ClingDevice) ClingManager.getInstance().getSelectedDevice();//获得当前选择设备
                castState.deviceName =  clingDevice.getDevice().getDetails().getFriendlyName();
            }catch(Exception e){
                e.printStackTrace();
            }
            castState.sourceName = switchSourceButton.getText().toString();
            castState.currentTime = currentTimeText.getText().toString();
            castState.totalTime = totalTimeText.getText().toString();
        }else{
            castState.deviceName = "";
            castState.sourceName = "";
            castState.currentTime = "";
            castState.totalTime = "";
        }
    }

    /**
     * Applied only while casting, matching the snapshot saveState took.
     */
    private void restoreState() {
        if(castState != null && castActive) {
            deviceNameText.setText(castState.deviceName);
            switchSourceButton.setText(castState.sourceName);
            currentTimeText.setText(castState.currentTime);
            totalTimeText.setText(castState.totalTime);
        }
    }

    /**
     * Listens for four playback actions: playing, paused, stopped and transitioning. The receiver
     * object is reused, while the filter is rebuilt each call.
     */
    private void registerStatusReceiver() {
        if(statusReceiver == null) {
            statusReceiver = new PlaybackIntentReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belvoro.link.action.playing");
        intentFilter.addAction("com.belvoro.link.action.paused_playback");
        intentFilter.addAction("com.belvoro.link.action.stopped");
        intentFilter.addAction("com.belvoro.link.action.transitioning");
        context.registerReceiver(statusReceiver, intentFilter);
    }

    /**
     * 释放资源
     */
    public void release() {
        stopTimer();
        if(serviceConnection != null && serviceBound) {
            context.unbindService(serviceConnection);
        }
        if(statusReceiver != null) {
            context.unregisterReceiver(statusReceiver);
        }
        ClingManager.getInstance().destroy();
        ClingDeviceList.getInstance().destroy();
    }

    /**
     * 绑定cling服务
     */
    private void bindService() {
        if(deviceListener == null) {
            ClingDeviceList.getInstance().setClingDeviceList(new ArrayList<>());
            deviceListener = new BrowseRegistryListener();
            deviceListener.setOnDeviceListChangedListener(new DeviceListListener(this));
        }
        if(serviceConnection == null) {
            serviceConnection = new CastServiceConnection(this);
        }
        Intent upnpServiceIntent = new Intent(context, ClingUpnpService.class);
        context.bindService(upnpServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns "" when nothing suitable is selected; instanceof is false for null, so a missing
     * selection also yields "".
     */
    @Nullable
    public String getSelectedDeviceName() {
        if(ClingManager.getInstance().getSelectedDevice() instanceof ClingDevice) {
            return ((ClingDevice) ClingManager.getInstance().getSelectedDevice()).getDevice().getDetails().getFriendlyName();
        }
        return "";
    }

    /**
     * Seek-bar touches return false so the SeekBar handles them; every other touch is consumed so
     * the root receives the whole gesture. A gesture is classified only until a mode flag is set,
     * after which each move just updates that mode.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int i = view.getId();
        if (i == R.id.cast_progress) {
            return false;
        }

        float x = motionEvent.getX();
        float y = motionEvent.getY();

        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onGestureStart(x,y);
                break;
            case MotionEvent.ACTION_UP:
                onGestureEnd();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);

                if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                    detectGesture(absDeltaX,absDeltaY);
                }
                onGestureMove(deltaX,deltaY,y);
                break;
        }
        return true;
    }

    /**
     * Window brightness read at the start of each slide step, 0..1, or negative when the window
     * follows the system setting.
     */
    protected float mOriginBrightness = -1.0f;
    /**
     * Builds the dialog lazily, sized and placed over this view's on-screen bounds. The
     * not-focusable, not-touchable flags let the finger keep moving on the view underneath;
     * percent 0..1 becomes progress 0..100.
     */
    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_detail_brightness, null);
            mDialogBrightnessProgressBar = (ProgressBar) localView.findViewById(R.id.brightness_progressbar);
            mBrightnessDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mBrightnessDialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            mBrightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.START | Gravity.TOP;

            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int location[] = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];

            mBrightnessDialog.getWindow().setAttributes(localLayoutParams);

        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        mDialogBrightnessProgressBar.setProgress((int)(percent*100));
    }

    /**
     * Built once per gesture, since dismissProgressDialog nulls it, so each new gesture measures
     * this view's current size and position again.
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (mProgressDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_detail_progress, null);
            mDialogSeekTime = localView.findViewById(R.id.tv_current);
            mProgressDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            mProgressDialog.setContentView(localView);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mProgressDialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            mProgressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams localLayoutParams = mProgressDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.START | Gravity.TOP;

            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int location[] = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];

            mProgressDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        if (mDialogSeekTime != null) {
            mDialogSeekTime.setText(seekTime);
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected ProgressBar mDialogVolumeProgressBar;
    protected Dialog mVolumeDialog;
    protected TextView mDialogSeekTime;
    protected ProgressBar mDialogBrightnessProgressBar;
    protected Dialog mProgressDialog;
    protected Dialog mBrightnessDialog;

    /**
     * volumePercent is applied unclamped; the ProgressBar clamps it to its own range.
     */
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if (mVolumeDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_detail_volume, null);
            mDialogVolumeProgressBar = localView.findViewById(R.id.volume_progressbar);
            mVolumeDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            mVolumeDialog.setContentView(localView);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mVolumeDialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            mVolumeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = mVolumeDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.START | Gravity.TOP;

            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int location[] = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];

            mVolumeDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        if (mDialogVolumeProgressBar != null) {
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }
    }

    protected void dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog.dismiss();
            mVolumeDialog = null;
        }
    }

    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog.dismiss();
            mBrightnessDialog = null;
        }
    }

    /**
     * Records the anchor point and clears the mode flags so each gesture is classified afresh.
     */
    protected void onGestureStart(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangeVolume = false;
        mChangePosition = false;
        mChangeBrightness = false;
        mFirstTouch = true;
    }

    /**
     * For a seek, the bar is set to seconds*100/duration, with duration 0 treated as 1: 150 s of
     * 3000 gives 5. The device then seeks and the polling stopped in detectGesture restarts. For
     * volume, the pending value is clamped, so 130 sends 100 and -20 sends 0. Brightness was
     * already applied during the moves.
     */
    protected void onGestureEnd() {
        if(mChangePosition) {
            int gestureDuration = getDuration();
            int progress = mSeekTimePosition * 100 / (gestureDuration == 0 ? 1 : gestureDuration);
            ViewUtils.setProgress(progressBar,progress);
        }
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        if (mChangePosition) {
            seekTo(mSeekTimePosition);
            int duration = getDuration();
            int progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
            ViewUtils.setProgress(progressBar,progress);
            startTimer();
        } else if (!mChangeBrightness && mChangeVolume) {   // 音量
            LogUtils.d(volume, mVolumePlayTemp);
            if (mVolumePlayTemp >= 0 && mVolumePlayTemp <= 100) {
                volume = mVolumePlayTemp;
                playControl.setVolume(volume,null);
            } else if (mVolumePlayTemp < 0) {
                mVolumePlayTemp = 0;
                volume = 0;
                playControl.setVolume(volume,null);
            } else if (mVolumePlayTemp > 100) {
                mVolumePlayTemp = 100;
                volume = 100;
                playControl.setVolume(volume,null);
            }
        }
    }

    /**
     * Horizontal wins whenever absDeltaX reaches the threshold, even if the vertical move is
     * larger. Seeking stops polling and remembers the start position. Vertical gestures that start
     * left of the view's middle become brightness, and all others become volume starting from the
     * current volume.
     */
    protected void detectGesture(float absDeltaX, float absDeltaY){
        int mScreenWidth = getWidth();
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            if (absDeltaX >= mThreshold) {
                // 防止全屏滑动的时候误触
                float offset = CommonUtil.getScreenWidth(getContext()) - mDownX;
                if (Math.abs(offset) > mSeekEndOffset) {
                    mChangePosition = true;
                    stopTimer();
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    mTouchNearEdge = true;
                }
            } else { // 如果y轴滑动距离超过设置的处理范围，那么进行滑动事件处理
                boolean showVolume = Math.abs(CommonUtil.getScreenHeight(getContext())-mDownY) > mSeekEndOffset;
                if (mFirstTouch) {
                    // 左半边调节亮度
                    mChangeBrightness = mDownX < mScreenWidth * 0.5f && showVolume;
                    mFirstTouch = false;
                }
                if (!mChangeBrightness) {
                    mChangeVolume = showVolume;
                    mVolumePlayTemp = volume;
                }
                mTouchNearEdge = !showVolume;
            }
        }
    }

    /**
     * Seek: start + duration*deltaX/width/10, clamped to 0..duration; with 3000 s, width 1000 and
     * a 500 px swipe this gives start+150. Volume: an upward swipe counts three times, so 100 px
     * up on a height of 1000 adds 30, and 40 becomes 70. Brightness: -deltaY/height, then mDownY
     * moves to y so the next step is relative.
     */
    protected void onGestureMove(float deltaX, float deltaY,float y) {
        int mScreenWidth = getWidth();
        int mScreenHeight = getHeight();
        boolean changePosition = mChangePosition;
        if (changePosition) {
            int gestureDuration = getDuration();
            mSeekTimePosition = (int) (mDownPosition + (gestureDuration * deltaX / mScreenWidth / mSeekRatio));
            if (mSeekTimePosition > gestureDuration) {
                mSeekTimePosition = gestureDuration;
            } else if (mSeekTimePosition < 0) {
                mSeekTimePosition = 0;
            }
            String seekTime = CommonUtil.stringForTime(mSeekTimePosition * 1000);
            String seekTimeDuration = CommonUtil.stringForTime(gestureDuration * 1000);
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, seekTimeDuration, gestureDuration);
        } else if (mChangeVolume) {
            float deltaY2 = -deltaY ;
            // 上滑增大音量，滑动距离按三倍换算
            float scaledDelta = deltaY2 * 3;
            int volumeStep = (int) (scaledDelta * 100 / mScreenHeight);
            int startVolume = volume;
            int volumePercent = (int) (startVolume + scaledDelta * 100 / mScreenHeight);
            mVolumePlayTemp = startVolume + volumeStep;
            showVolumeDialog(-deltaY2, volumePercent);
            LogUtils.d(volumePercent, mVolumePlayTemp, volumeStep);

        } else if (!changePosition && mChangeBrightness && Math.abs(deltaY) > mThreshold) {
            float percent = (-deltaY / mScreenHeight);
            onBrightnessSlide(percent);
            mDownY = y;
        }
    }

    /**
     * Converts percent to seconds, for example duration 3000 and progress 25 gives 750 s. It runs
     * for user drags and programmatic updates alike, and position 0 leaves the current-time text
     * unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int duration = this.duration;
        int newPosition = (int) (((duration==0?1:duration) * 1.0f / 100) * progress);
        if (newPosition > 0) {
            ViewUtils.setText(currentTimeText,CommonUtil.stringForTime(newPosition * 1000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(castActive) stopTimer();
    }

    /**
     * Seeks only in state 1 or 2, using integer math: progress 25 of 3000 s sends 750 s, after
     * which polling resumes.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(playControl != null && (playControl.getCurrentState()==1 || playControl.getCurrentState()==2)) {
            try {
                int time = seekBar.getProgress() * duration / 100;
                seekTo(time);
                startTimer();
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
    }

    /**
     * 调整音量
     */
    public boolean onVolumeKey(int keyCode) {
        if(!castActive) return false;
        if(volume <= 0) volume = 0;
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_UP:
                if(volume < 95) volume+=5;
                else volume = 100;
                playControl.setVolume(volume, null);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if(volume > 5) volume -= 5;
                else volume = 0;
                playControl.setVolume(volume, null);
                return true;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                volume = 0;
                playControl.setVolume(volume, null);
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cast_img_start:
                if(castActive && playControl!=null) {
                    if (playControl.getCurrentState() == 1) {
                        playControl.pause(new CastPauseCallback(this));
                    } else if (playControl.getCurrentState() == 2) {
                        playControl.play(new CastPlayCallback2(this));
                    }
                }
                return;
            case R.id.img_cast_back:
                if(playerListener != null) playerListener.onCastStopped();
                return;
            case R.id.btn_cast_exit:
                // 停止投屏，退出投屏界面
                if(playControl!=null) playControl.stop(null);
                ClingManager.getInstance().cleanSelectedDevice();
                castActive = false;
                setVisibility(View.GONE);
                stopTimer();
                if(playerListener != null) playerListener.onVolumeChanged(currentPosition);
                return;
            case R.id.btn_cast_change:
                if(fullscreenMode) {
                    showDevicePopup();
                }else {
                    showDeviceDialog();
                }
                return;
            case R.id.btn_cast_switch_source:
                if(fullscreenMode) {
                    showSourcePopup(view);
                }else {
                    showSourceDialog();
                }
                return;
        }
    }

    /**
     * Ignores the current index, a view that is not casting, and a missing selected device.
     * Otherwise polling stops, the current position is kept in seekOnStart, and playSelected casts
     * the new source.
     */
    public void changeSource(int index) {
        if(sourceIndex == index) return;
        if(!castActive) return;
        if(playControl == null || (ClingDevice) ClingManager.getInstance().getSelectedDevice() == null) return;
        stopTimer();
        setSeekOnStart(currentPosition);
        sourceIndex = index;
        playSelected();
    }

    public void setSeekOnStart(int seekOnStart) {
        this.seekOnStart = seekOnStart;
    }


    /**
     * Popups are dismissed first because they are anchored to children that rebuildViews removes.
     * The listener goes on the new fullscreen button created by the rebuild.
     */
    public void setSmallMode(@Nullable View.OnClickListener listener) {
        if(this.devicePopup != null)this.devicePopup.dismiss();
        if(this.sourcePopup != null)this.sourcePopup.dismiss();
        this.fullscreenMode = false;
        rebuildViews();
        if(fullscreenButton != null && listener != null) fullscreenButton.setOnClickListener(listener);
    }

    /**
     * Open dialogs are dismissed before rebuilding. A non-null listener replaces this view's own
     * click handler on the new back button, so back then no longer reaches onCastStopped. The
     * title is set again because initView does not set it.
     */
    public void setFullscreenMode(@Nullable View.OnClickListener listener) {
        if (mDeviceDialog != null && mDeviceDialog.isVisible()) {
            mDeviceDialog.dismiss();
        }
        if (sourceDialog != null && sourceDialog.isVisible()) {
            sourceDialog.dismiss();
        }
        this.fullscreenMode = true;
        rebuildViews();
        if(backButton != null && listener != null) backButton.setOnClickListener(listener);
        ViewUtils.setText(titleText, title);
    }

    /**
     * Installs the insets listener only on API 28 and above, and only in fullscreen mode.
     */
    private void setupInsets() {
        if (Build.VERSION.SDK_INT >= 28 && this.fullscreenMode ) {
            this.setOnApplyWindowInsetsListener(new CutoutInsetsListener(this));
        }
    }

    /**
     * The popup and its content are created once and reused. Each show rebinds the refresh
     * listener and shows the tip only when "cast_screen_url" is set. The adapter is filled with
     * the shared device list on first use; later shows refill it only when that list is non-empty,
     * otherwise the earlier entries remain.
     */
    private void showDevicePopup() {
        if(this.devicePopup == null) {
            this.devicePopup = new PopupWindow(context);
            this.devicePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.devicePopup.setHeight(DensityUtils.getScreenHeight(this.getContext()));
            this.devicePopup.setClippingEnabled(false);
            this.devicePopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            this.devicePopup.setOutsideTouchable(true);
            this.devicePopup.setAnimationStyle(R.style.pop_anim);
            this.devicePopup.setOnDismissListener(new CastDismissListener(this));
        }
        View view = this.devicePopup.getContentView();
        if(view == null) {
            view = View.inflate(this.context, R.layout.pop_video_player_cast_list, null);
            this.devicePopup.setContentView(view);
        }
        final ImageView refreshImageView = view.findViewById(R.id.img_refresh_cast);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        TextView tipTextView = view.findViewById(R.id.txt_cast_tip);

        refreshImageView.setOnClickListener(new CastClickListener(this));
        String castUrl = new Preferences(this.context).openDefaultPrefs("appConfigStore").getString("cast_screen_url");
        if(TextUtils.isEmpty(castUrl)) {
            tipTextView.setVisibility(GONE);
        } else {
            tipTextView.setVisibility(VISIBLE);
            tipTextView.setOnClickListener(new WebLinkClickListener(this, castUrl));
        }
        if(recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        if(recyclerView.getAdapter() == null) {
            this.deviceAdapter = new CastDeviceAdapter(this, this.context);
            if(ListUtils.isNotEmpty(ClingDeviceList.getInstance().getClingDeviceList())) {
                List<ClingDevice> list = (List<ClingDevice>) ClingDeviceList.getInstance().getClingDeviceList();
                deviceAdapter.addAll(list);
            }
            recyclerView.setAdapter(deviceAdapter);
            recyclerView.addOnItemTouchListener(new CastDeviceAdapter2(this));
        }else{
            if(ListUtils.isNotEmpty(ClingDeviceList.getInstance().getClingDeviceList())) {
                List<ClingDevice> list = (List<ClingDevice>) ClingDeviceList.getInstance().getClingDeviceList();
                deviceAdapter.clear();
                deviceAdapter.addAll(list);
            }
        }

        this.devicePopup.showAtLocation(this.backgroundImage, Gravity.RIGHT|Gravity.BOTTOM, 0, 0);
    }

    /**
     * A new dialog is built each time; nothing is shown unless the context is a FragmentActivity.
     */
    private void showDeviceDialog() {
        if (mDeviceDialog != null && mDeviceDialog.isVisible()) {
            mDeviceDialog.dismiss();
        }
        mDeviceDialog = new CastDeviceListDialog();
        mDeviceDialog.setListener2(new CastDeviceSelectListener(this));
        if(context instanceof FragmentActivity){
            mDeviceDialog.show(((FragmentActivity)context).getSupportFragmentManager(),"CastDeviceListDialog");
        }
    }

    CastDeviceListDialog mDeviceDialog;

    /**
     * Returns with no popup when there are no sources or the current source is a local cache. The
     * tag marks the RecyclerView so the spacing decoration is added only once, while a new adapter
     * is set on every show.
     */
    private void showSourcePopup(View anchor) {
        if(ListUtils.isEmpty(sourceList)) return;
        if(sourceList.get(sourceIndex).isLocalCache()) return;
        if(this.sourcePopup == null) {
            this.sourcePopup = new PopupWindow(this.context);
            this.sourcePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.sourcePopup.setHeight(DensityUtils.getScreenHeight(this.getContext()));
            this.sourcePopup.setClippingEnabled(false);
            this.sourcePopup.setBackgroundDrawable(new ColorDrawable(0xcc151515));
            this.sourcePopup.setOutsideTouchable(true);
            this.sourcePopup.setAnimationStyle(R.style.pop_anim);
        }
        View view = this.sourcePopup.getContentView();
        if(view == null) {
            view = View.inflate(this.context, R.layout.pop_video_player_source, null);
            this.sourcePopup.setContentView(view);
        }
        RecyclerView source_recycler_view = view.findViewById(R.id.recycler_view_source);
        Object mTag = source_recycler_view.getTag(R.id.adapter_position_tag);
        // 只添加一次分割装饰
        if (mTag == null) {
            source_recycler_view.setTag(R.id.adapter_position_tag, new Object());
            source_recycler_view.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(this.context, 40)));
        }
        source_recycler_view.setAdapter(new CastTypeAdapter(this,this.context, sourceList));
        this.sourcePopup.showAtLocation(anchor, Gravity.TOP|Gravity.END, 0, 0);
    }

    /**
     * Skipped when the list is empty or the current source is a local cache, and shown only from a
     * FragmentActivity context.
     */
    private void showSourceDialog() {
        if(sourceDialog != null && sourceDialog.isVisible()) {
            sourceDialog.dismiss();
        }
        if(!ListUtils.isEmpty(sourceList) && !sourceList.get(sourceIndex).isLocalCache()) {
            sourceDialog = CastSourceListDialog.newInstance(sourceList, sourceIndex);
            sourceDialog.setListener(new CastSourceSelectListener(this));
            if(context instanceof FragmentActivity){
                sourceDialog.show(((FragmentActivity)context).getSupportFragmentManager(),"CastSourceListDialog");
            }
        }
    }

    /**
     * Plain holder for the four texts carried across a re-inflate.
     */
    private static class CastState{
        private String deviceName;
        private String sourceName;
        private String currentTime;
        private String totalTime;
    }

    /**
     * Requires an Activity context. A negative or zero brightness, such as the follow-the-system
     * value, starts from 0.5, and the sum is clamped to 0.01..1: 0.5 plus 0.1 from a 100 px upward
     * move on a height of 1000 gives 0.6.
     */
    protected void onBrightnessSlide(float percent) {
        LogUtils.d(percent);
        mOriginBrightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
        if (mOriginBrightness <= 0.00f) {
            mOriginBrightness = 0.50f;
        } else if (mOriginBrightness < 0.01f) {
            mOriginBrightness = 0.01f;
        }
        WindowManager.LayoutParams lpa = ((Activity) context).getWindow().getAttributes();
        lpa.screenBrightness = mOriginBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        showBrightnessDialog(lpa.screenBrightness);
        ((Activity) context).getWindow().setAttributes(lpa);
    }


}
