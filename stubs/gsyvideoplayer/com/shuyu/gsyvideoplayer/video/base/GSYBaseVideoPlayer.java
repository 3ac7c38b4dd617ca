// Stand-in for GSYVideoPlayer GSYBaseVideoPlayer (with its bases GSYTextureRenderView, GSYVideoView and
// GSYVideoControlView folded in): a player view that inflates its subclass's layout, finds the standard
// controls by their resource names (start, surface_container, thumb, layout_top, layout_bottom, progress,
// current, total, fullscreen, back, title, loading, lock_screen), drives the shared media manager through
// the play states, updates progress, handles taps and swipes (seek, volume, brightness), and lays a copy of
// itself over the activity for fullscreen. The few members that the app's player helpers (inner classes of
// the players when the app was built) reach from outside the class are public here.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener,
        View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mBackUpPlayingBufferState = -1;
    protected int mPlayPosition = -22;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    public float mSpeed = 1;
    public boolean mCache;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected boolean mHadPrepared;
    protected boolean mStartAfterPrepared = true;
    protected boolean mPauseBeforePrepared;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mShowFullAnimation = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected int mSystemUiVisibility;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    protected String mPlayTag = "";
    public String mUrl;
    public String mOriginUrl;
    public String mTitle;
    public File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    public VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    public ImageView mLockScreen;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    public ViewGroup mTopContainer;
    public ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected TextureView mTextureView;

    protected int mThreshold = 80;
    protected float mSeekRatio = 1;
    protected int mSeekEndOffset;
    protected float mDownX;
    protected float mDownY;
    protected int mDownPosition;
    protected int mGestureDownVolume;
    protected int mSeekTimePosition;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mFirstTouch;
    protected boolean mShowVKey;
    protected boolean mTouchingProgressBar;
    protected int mDismissControlTime = 2500;

    private GestureDetector gestureDetector;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress();
                postDelayed(this, 300);
            }
        }
    };
    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                hideAllWidget();
                setViewShowState(mLockScreen, GONE);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void hideAllWidget();

    protected abstract void onClickUiToggle();

    protected abstract void updateStartImage();

    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration);

    protected abstract void dismissProgressDialog();

    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void dismissVolumeDialog();

    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissBrightnessDialog();

    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract void releaseVideos();

    protected int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    protected void init(Context context) {
        mContext = CommonUtil.getActivityContext(context);
        inflate(context, getLayoutId(), this);
        mStartButton = findViewById(id("start"));
        mTitleTextView = (TextView) findViewById(id("title"));
        mBackButton = (ImageView) findViewById(id("back"));
        mFullscreenButton = (ImageView) findViewById(id("fullscreen"));
        mProgressBar = (SeekBar) findViewById(id("progress"));
        mCurrentTimeTextView = (TextView) findViewById(id("current"));
        mTotalTimeTextView = (TextView) findViewById(id("total"));
        mBottomContainer = (ViewGroup) findViewById(id("layout_bottom"));
        mTopContainer = (ViewGroup) findViewById(id("layout_top"));
        mTextureViewContainer = (ViewGroup) findViewById(id("surface_container"));
        mThumbImageViewLayout = (RelativeLayout) findViewById(id("thumb"));
        mLockScreen = (ImageView) findViewById(id("lock_screen"));
        mLoadingProgressBar = findViewById(id("loading"));
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(this);
        }
        mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // A full loss only pauses in this stub; the library releases the videos on it
                // unless it is set to pause instead.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    onVideoPause();
                }
            }
        };
        mSeekEndOffset = CommonUtil.dip2px(getContext(), 50);
        gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle();
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    // ---- setting up ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (mapHeadData != null) {
            mMapHeadData.clear();
            mMapHeadData.putAll(mapHeadData);
        }
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            // another url for the player that is playing: stop the old one first
            getGSYVideoManager().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        // Always true in this stub; the library returns false when this player holds the media and
        // a fullscreen switch happened just before.
        return true;
    }

    /**
     * Keeps the url without touching the media manager; the url is set up when playing starts.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mapHeadData != null) {
            mMapHeadData.putAll(mapHeadData);
        }
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    // ---- playing ----

    public abstract void startPlayLogic();

    protected void prepareVideo() {
        if (getGSYVideoManager().listener() != null && getGSYVideoManager().listener() != this) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Activity activity = CommonUtil.scanForActivity(mContext);
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mBackUpPlayingBufferState = -1;
        mHadPrepared = false;
        getGSYVideoManager().prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        startAfterPrepared();
    }

    public void startAfterPrepared() {
        if (!mHadPrepared) {
            prepareVideo();
            return;
        }
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        addTextureView();
        mHadPlay = true;
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mCurrentPosition = 0;
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        keepScreenOff();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        mHadPlay = false;
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        keepScreenOff();
        mHadPlay = false;
    }

    private void keepScreenOff() {
        Activity activity = CommonUtil.scanForActivity(mContext);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Empty in this stub; the library updates the progress and buffered percent from each report,
     * which here happens only in the progress task.
     */
    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mBackUpPlayingBufferState = mCurrentState;
            if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (mBackUpPlayingBufferState != -1) {
                if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                    setStateAndUi(mBackUpPlayingBufferState);
                }
                mBackUpPlayingBufferState = -1;
            }
        }
    }

    @Override
    public void onVideoSizeChanged() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        if (getGSYVideoManager().isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE && mCurrentPosition >= 0) {
            if (seek) {
                getGSYVideoManager().seekTo(mCurrentPosition);
            }
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            mCurrentPosition = 0;
        }
    }

    /**
     * The fullscreen copy hands the media back to the player it was made from.
     */
    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    public void release() {
        if (isCurrentMediaListener()) {
            releaseVideos();
        }
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() != null && getGSYVideoManager().listener() == this;
    }

    public void seekTo(long position) {
        getGSYVideoManager().seekTo(position);
    }

    public int getCurrentPositionWhenPlaying() {
        int position = 0;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            position = (int) getGSYVideoManager().getCurrentPosition();
        }
        if (position == 0 && mCurrentPosition > 0) {
            return (int) mCurrentPosition;
        }
        return position;
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    public long getNetSpeed() {
        return getGSYVideoManager().getNetSpeed();
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        getGSYVideoManager().setSpeedPlaying(speed, soundTouch);
    }

    // ---- states and controls ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if ((state == CURRENT_STATE_NORMAL && isCurrentMediaListener())
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR) {
            mHadPrepared = false;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
                if (isCurrentMediaListener()) {
                    cancelProgressTimer();
                    getGSYVideoManager().releaseMediaPlayer();
                }
                changeUiToNormal();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                if (isCurrentMediaListener()) {
                    startProgressTimer();
                }
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                startProgressTimer();
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().releaseMediaPlayer();
                }
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********* no url *********");
            return;
        }
        // No Wi-Fi prompt in this stub: the library first shows a dialog when mNeedShowWifiTip is
        // set, the url is not a local file and Wi-Fi is off.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            if (!mHadPrepared && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        } else if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            if (i == id("lock_screen")) {
                lockTouchLogic();
            } else {
                onClickUiToggle();
            }
            return;
        }
        if (i == id("start")) {
            clickStartIcon();
        } else if (i == id("surface_container") && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        } else if (i == id("thumb")) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (i == id("lock_screen")) {
            lockTouchLogic();
        }
    }

    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockCurScreen) {
            hideAllWidget();
        }
    }

    protected void touchDoubleUp() {
        if (!mHadPlay) {
            return;
        }
        clickStartIcon();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle();
            startDismissControlViewTimer();
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchSurfaceDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                touchSurfaceMove(deltaX, deltaY, y);
                break;
            case MotionEvent.ACTION_UP:
                startDismissControlViewTimer();
                touchSurfaceUp();
                startProgressTimer();
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        return false;
    }

    protected void touchSurfaceDown(float x, float y) {
        mTouchingProgressBar = true;
        mDownX = x;
        mDownY = y;
        mChangeVolume = false;
        mChangePosition = false;
        mShowVKey = false;
        mBrightness = false;
        mFirstTouch = true;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int curWidth = getWidth();
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            if (absDeltaX >= mThreshold) {
                if (Math.abs(CommonUtil.getScreenWidth(getContext()) - mDownX) > mSeekEndOffset) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    mShowVKey = true;
                }
            } else {
                boolean noEnd = Math.abs(CommonUtil.getScreenHeight(getContext()) - mDownY) > mSeekEndOffset;
                if (mFirstTouch) {
                    mBrightness = (mDownX < curWidth * 0.5f) && noEnd;
                    mFirstTouch = false;
                }
                if (!mBrightness) {
                    mChangeVolume = noEnd;
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                mShowVKey = !noEnd;
            }
        }
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int curWidth = Math.max(getWidth(), 1);
        int curHeight = Math.max(getHeight(), 1);
        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            mSeekTimePosition = (int) (mDownPosition + (deltaX * totalTimeDuration / curWidth) / mSeekRatio);
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration;
            }
            if (mSeekTimePosition < 0) {
                mSeekTimePosition = 0;
            }
            showProgressDialog(deltaX, CommonUtil.stringForTime(mSeekTimePosition), mSeekTimePosition,
                    CommonUtil.stringForTime(totalTimeDuration), totalTimeDuration);
        } else if (mChangeVolume) {
            deltaY = -deltaY;
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int deltaV = (int) (max * deltaY * 3 / curHeight);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
            int volumePercent = (int) (mGestureDownVolume * 100 / Math.max(max, 1) + deltaY * 3 * 100 / curHeight);
            showVolumeDialog(-deltaY, volumePercent);
        } else if (mBrightness && Math.abs(deltaY) > mThreshold) {
            onBrightnessSlide(-deltaY / curHeight);
            mDownY = y;
        }
    }

    protected void touchSurfaceUp() {
        mTouchingProgressBar = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        if (mChangePosition && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            getGSYVideoManager().seekTo(mSeekTimePosition);
            int duration = getDuration();
            if (mProgressBar != null) {
                mProgressBar.setProgress(mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
            }
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
            }
        } else if (mBrightness) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
            }
        } else if (mChangeVolume) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
            }
        }
    }

    protected void onBrightnessSlide(float percent) {
        Activity activity = CommonUtil.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
        float brightness = lpa.screenBrightness < 0 ? 0.5f : lpa.screenBrightness;
        lpa.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + percent));
        activity.getWindow().setAttributes(lpa);
        showBrightnessDialog(lpa.screenBrightness);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (mHadPlay) {
            getGSYVideoManager().seekTo((long) seekBar.getProgress() * getDuration() / 100);
        }
        mTouchingProgressBar = false;
        startProgressTimer();
    }

    protected void startProgressTimer() {
        removeCallbacks(progressTask);
        post(progressTask);
    }

    public void cancelProgressTimer() {
        removeCallbacks(progressTask);
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
        postDelayed(dismissControlTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
    }

    public void restartTimerTask() {
        startProgressTimer();
        startDismissControlViewTimer();
    }

    private void setTextAndProgress() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        setProgressAndTime(progress, getGSYVideoManager().getBufferedPercentage(), position, duration);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        if (!mTouchingProgressBar && progress != 0) {
            mProgressBar.setProgress(progress);
        }
        if (secProgress > 94) {
            secProgress = 100;
        }
        if (secProgress != 0) {
            mProgressBar.setSecondaryProgress(secProgress);
        }
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        if (currentTime > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
    }

    // ---- picture ----

    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        mTextureView = new FitTextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        // the container's own kind of layout params, so a FrameLayout container works as a RelativeLayout one does
        mTextureViewContainer.addView(mTextureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mTextureView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) mTextureView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    protected void updatePauseCover() {
        // the texture view keeps showing the last frame while paused
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        getGSYVideoManager().setDisplay(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setDisplay(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * The picture keeps the video's aspect in the default show type, and fills the view in the others.
     */
    private class FitTextureView extends TextureView {
        FitTextureView(Context context) {
            super(context);
        }

        /**
         * Only the default show type keeps the aspect here; the library's measuring also handles
         * its 16:9, 4:3 and custom ratio types and the video's rotation.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int videoWidth = getGSYVideoManager().getCurrentVideoWidth();
            int videoHeight = getGSYVideoManager().getCurrentVideoHeight();
            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);
            if (GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_DEFAULT && videoWidth > 0 && videoHeight > 0) {
                if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                } else {
                    width = height * videoWidth / videoHeight;
                }
            }
            setMeasuredDimension(width, height);
        }
    }

    // ---- fullscreen ----

    public int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    private ViewGroup getViewGroup() {
        return (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
    }

    /**
     * Lays a new player of this class over the activity's content and hands it the media; this player
     * becomes the manager's last listener, which takes the media back when fullscreen ends.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // No enter animation or orientation turn in this stub; the library animates when
        // mShowFullAnimation is set and turns the activity landscape through an OrientationUtils
        // it makes.
        mSystemUiVisibility = CommonUtil.scanForActivity(context).getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView((View) old.getParent());
        }
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        GSYBaseVideoPlayer player;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
            player = constructor.newInstance(mContext, true);
        } catch (Exception e) {
            Debuger.printfError("fullscreen player: " + e);
            return null;
        }
        player.setId(getFullId());
        player.setIfCurrentIsFullscreen(true);
        player.setVideoAllCallBack(mVideoAllCallBack);
        cloneParams(this, player);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        vp.addView(frameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.addTextureView();
        player.startProgressTimer();
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(player);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
        }
        return player;
    }

    /**
     * Removes the fullscreen player at once; the library first turns the activity upright through
     * its OrientationUtils and removes the player after the delay that call returns.
     */
    protected void clearFullscreenLayout() {
        ViewGroup vp = getViewGroup();
        View old = vp.findViewById(getFullId());
        int state = mCurrentState;
        if (old instanceof GSYBaseVideoPlayer) {
            GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) old;
            full.cancelProgressTimer();
            state = full.mCurrentState;
            mCurrentPosition = full.mCurrentPosition;
            vp.removeView((View) old.getParent());
        }
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(state);
        addTextureView();
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
        CommonUtil.showNavKey(mContext, mSystemUiVisibility);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mMapHeadData = from.mMapHeadData;
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.mHadPrepared = from.mHadPrepared;
        to.mCurrentPosition = from.mCurrentPosition;
        to.setStateAndUi(from.mCurrentState);
    }

    /**
     * Turning the activity landscape lays the fullscreen player over it; turning it upright takes it
     * away again.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is ignored in this stub, while the library enables it again when the
        // activity turns upright.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen() && getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (getFullWindowPlayer() != null) {
            clearFullscreenLayout();
        }
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return null;
        }
        View full = activity.findViewById(getFullId());
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : null;
    }

    /**
     * Only the fullscreen player is checked here; the library also returns a small window player
     * when one is shown.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    public boolean isVerticalFullByVideoSize() {
        return getGSYVideoManager().getCurrentVideoHeight() > getGSYVideoManager().getCurrentVideoWidth();
    }

    /**
     * 0 in this stub; the library returns its own enlarge drawable.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    /**
     * 0 in this stub; the library returns its own shrink drawable.
     */
    public int getShrinkImageRes() {
        return 0;
    }

    protected Context getActivityContext() {
        return CommonUtil.getActivityContext(getContext());
    }

    // ---- getters and setters ----

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public boolean isNeedShowWifiTip() {
        return mNeedShowWifiTip;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public boolean isLockCurScreen() {
        return mLockCurScreen;
    }
}
