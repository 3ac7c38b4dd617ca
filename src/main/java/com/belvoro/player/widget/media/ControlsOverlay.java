/*
 * Keeps one shared video player for a list. addVideoPlayer puts the player into the container of
 * the row whose position and tag match the stored pair, and puts cover and info views into every
 * other row. startPlay applies a PlayerListener to the player and starts it. enterFullScreen
 * detaches the player from its row, saves that row, its layout params and its on-screen rectangle,
 * and adds the player to a full-size frame on the activity's content view. exitFullScreen later
 * works from that saved state through posted runnables. startPlay needs a PlayerListener set
 * through setOptionBuilder, and enterFullScreen does nothing without one.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 列表共用一个播放器：播放器放进正在播放的那一行的容器里，其他行只显示封面；全屏时播放器移到页面最上层。
 */
public class ControlsOverlay {

    /**
     * The activity reached from this context supplies the content root here and, later, the window
     * whose system UI flags are saved on entering full screen.
     */
    final Context context;
    /**
     * The single player instance moves between row containers and the full-screen frame. A view
     * can have only one parent, so every move here first removes it from its current parent.
     */
    final CustomerPlayer videoPlayer;
    //页面内容根布局
    final ViewGroup container;
    //全屏时承载播放器的布局
    ViewGroup fullViewContainer;
    //全屏前播放器所在的布局和布局参数
    ViewGroup currentViewGroup;
    /**
     * Saved together with currentViewGroup on entering full screen, so the player can return to
     * the same container with the same params.
     */
    ViewGroup.LayoutParams videoLayoutParams;
    /**
     * Created anew on each entry into full screen. Both exit paths call backToProtVideo on it and
     * wait for the delay it returns, and release drops its listener.
     */
    OrientationUtils orientationUtils;
    PlayerListener optionBuilder;
    /**
     * Set by enterFullScreen and cleared in this class only by release. While it is set,
     * enterFullScreen returns early and addVideoPlayer leaves the playing row empty.
     */
    boolean isFull;
    /**
     * Decor view system UI flags, captured before the action bar, status bar and navigation keys
     * are hidden.
     */
    int systemUiVisibility;
    //全屏前播放器在屏幕上的位置和大小，退出全屏动画用
    final int[] position = new int[2];
    /**
     * position holds x and y from getLocationOnScreen, and size holds width and height in pixels.
     * With the animation on, the player is first laid out at exactly this rectangle inside the
     * full-screen frame.
     */
    final int[] size = new int[2];

    /**
     * Position and scene tag of the row that owns the player. The values -1 and "NULL", restored
     * by release, match no row. Both must match, so the same position in a list with another tag
     * does not get the player.
     */
    private int playPosition = -1;
    private String playTag = "NULL";

    public ControlsOverlay(Context context, CustomerPlayer player) {
        this.context = context;
        this.videoPlayer = player;
        this.container = CommonUtil.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
    }

    public void setOptionBuilder(PlayerListener optionBuilder) {
        this.optionBuilder = optionBuilder;
    }

    public CustomerPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public int getPlayingPosition() {
        return playPosition;
    }

    public String getSceneName() {
        return playTag;
    }

    /**
     * Only stores the pair that addVideoPlayer compares against; the player does not move until
     * rows are bound again.
     */
    public void setPlayPositionAndTag(int playPosition, String playTag) {
        this.playPosition = playPosition;
        this.playTag = playTag;
    }

    /**
     * Position 3 with tag "list" matches only when exactly that pair was stored; a null tag always
     * gives false.
     */
    public boolean isCurrentViewPlaying(int position, String tag) {
        return playPosition == position && playTag.equals(tag);
    }

    public boolean isFullScreen() {
        return isFull;
    }

    public boolean isPlaying() {
        return videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public void addVideoPlayer(int position, View coverView, String tag, ViewGroup itemContainer, View playButton) {
        addVideoPlayer(position, coverView, null, tag, itemContainer, playButton);
    }

    /**
     * 正在播放的行放入播放器，其他行放入封面（和简介）
     */
    public void addVideoPlayer(int position, View coverView, View infoView, String tag, ViewGroup itemContainer, View playButton) {
        // The row is emptied first, so no cover or player from an earlier binding stays. For the
        // playing row in full screen this leaves the row empty, because the player sits in the
        // full-screen frame.
        itemContainer.removeAllViews();
        if (isCurrentViewPlaying(position, tag)) {
            if (!isFull) {
                // The player may still be attached to another row's container, so it is detached
                // before it is added here.
                ViewGroup parent = (ViewGroup) videoPlayer.getParent();
                if (parent != null) {
                    parent.removeView(videoPlayer);
                }
                itemContainer.addView(videoPlayer);
                if (playButton != null) {
                    // INVISIBLE rather than GONE, so the button keeps its space in the row's
                    // layout.
                    playButton.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            addDetached(itemContainer, coverView);
            addDetached(itemContainer, infoView);
        }
    }

    /**
     * Moves the view into parent, first detaching it from any earlier container, because a cover
     * can still be attached to a row bound before. Null views, such as a missing info view, are
     * skipped.
     */
    private void addDetached(ViewGroup parent, View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view);
    }

    /**
     * 按当前配置播放
     */
    public void startPlay() {
        // The previous playback is released before build applies the listener's options and url to
        // the player.
        videoPlayer.release();
        optionBuilder.build(videoPlayer);
        // Title and back button stay hidden while the player sits in a row; enterFullScreen shows
        // the back button again.
        if (videoPlayer.getTitleTextView() != null) {
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
        }
        if (videoPlayer.getBackButton() != null) {
            videoPlayer.getBackButton().setVisibility(View.GONE);
        }
        if (videoPlayer.getFullscreenButton() != null) {
            // On every start, the full-screen button's click listener is replaced with a
            // ControlClickListener2 that holds this overlay.
            videoPlayer.getFullscreenButton().setOnClickListener(new ControlClickListener2(this));
        }
        videoPlayer.startPlayLogic();
    }

    /**
     * Removes the full-screen frame, detaches the player, resets the row pair so no row matches,
     * and drops the orientation listener. The player's playback is not released here.
     */
    public void release() {
        removeWindowContainer();
        ViewGroup parent = (ViewGroup) videoPlayer.getParent();
        if (parent != null) {
            parent.removeView(videoPlayer);
        }
        playPosition = -1;
        playTag = "NULL";
        isFull = false;
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * 返回键：全屏时退出全屏并消费掉
     */
    public boolean handleBackPress() {
        // Returns true only while in full screen, after the exit has been started, so the back
        // press goes no further.
        if (isFull) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    public void toggleFullScreen() {
        if (isFull) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    public void enterFullScreen() {
        // Repeated calls while in full screen, and calls before a listener is set, do nothing.
        if (isFull || optionBuilder == null) {
            return;
        }
        Activity activity = CommonUtil.scanForActivity(context);
        // Flags are read before any bar is hidden, so the saved value is the page's normal state.
        systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, optionBuilder.isHideActionBar(), optionBuilder.isHideStatusBar());
        if (optionBuilder.isHideKey()) {
            CommonUtil.hideNavKey(context);
        }
        // The flag is set before the player moves, so a row rebinding in the meantime does not
        // take the player back.
        isFull = true;
        currentViewGroup = (ViewGroup) videoPlayer.getParent();
        videoLayoutParams = videoPlayer.getLayoutParams();
        int[] location = new int[2];
        // For example, a row halfway down a 1080-pixel-wide phone might give (0, 540), and with a
        // size of (1080, 607) the expand animation starts from that rectangle.
        videoPlayer.getLocationOnScreen(location);
        position[0] = location[0];
        position[1] = location[1];
        size[0] = videoPlayer.getWidth();
        size[1] = videoPlayer.getHeight();
        // The player must leave its row before the frame can take it as a child.
        if (currentViewGroup != null) {
            currentViewGroup.removeView(videoPlayer);
        }
        videoPlayer.setIfCurrentIsFullscreen(true);
        videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(new ControlClickListener(this));
        // Rotation follows the device only when isRotateViewAuto is true.
        orientationUtils = new OrientationUtils(activity, videoPlayer);
        orientationUtils.setEnable(optionBuilder.isRotateViewAuto());
        // The frame is created once and reused on later entries into full screen.
        if (fullViewContainer == null) {
            fullViewContainer = new FrameLayout(context);
        }
        // A frame still attached from an earlier full screen is removed first, because adding a
        // view that already has a parent throws.
        removeWindowContainer();
        // Added after the page content, so the frame draws over it and covers the whole content
        // area.
        container.addView(fullViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (optionBuilder.isShowFullAnimation()) {
            //从列表中的位置展开到全屏
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size[0], size[1]);
            // Left and top margins place the player at its old screen position inside the frame; a
            // ShowControlsRunnable is then posted after 300 ms.
            lp.setMargins(position[0], position[1], 0, 0);
            fullViewContainer.addView(videoPlayer, lp);
            container.postDelayed(new ShowControlsRunnable(this), 300);
        } else {
            // Without the animation, the player fills a black frame at once and resolveFullScreen
            // runs with a 50 ms delay.
            fullViewContainer.setBackgroundColor(Color.BLACK);
            fullViewContainer.addView(videoPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            resolveFullScreen(50);
        }
    }

    /**
     * 播放器铺满全屏布局
     */
    void showFullVideo(GSYVideoPlayer player) {
        // The cast needs FrameLayout params, so the player must already be a child of the
        // full-screen frame. The starting margins are cleared and the player fills the frame,
        // centred.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        player.setLayoutParams(lp);
        player.setIfCurrentIsFullscreen(true);
    }

    /**
     * delay毫秒后转为横屏，并通知进入全屏
     */
    void resolveFullScreen(int delay) {
        // ClickResolveRunnable is posted after delay ms, while onEnterFullscreen is reported right
        // away with the listener's url and title, before the posted task runs.
        container.postDelayed(new ClickResolveRunnable(this), delay);
        videoPlayer.setIfCurrentIsFullscreen(true);
        if (optionBuilder.getVideoAllCallBack() != null) {
            Debuger.printfLog("onEnterFullscreen");
            optionBuilder.getVideoAllCallBack().onEnterFullscreen(optionBuilder.getUrl(), optionBuilder.getVideoTitle(), videoPlayer);
        }
    }

    public void exitFullScreen() {
        if (!isFull) {
            return;
        }
        // Both branches call backToProtVideo and wait for the delay it returns. With the animation
        // on and a frame present, PlayerLayoutRunnable is posted; otherwise resolveToNormal posts
        // QuitFullscreenTask.
        if (optionBuilder.isShowFullAnimation() && fullViewContainer != null) {
            //先缩回列表中的位置，再退出全屏
            int delay = orientationUtils.backToProtVideo();
            container.postDelayed(new PlayerLayoutRunnable(this, videoPlayer), delay);
        } else {
            resolveToNormal();
        }
    }

    /**
     * 转回竖屏后把播放器放回列表
     */
    void resolveToNormal() {
        int delay = orientationUtils.backToProtVideo();
        container.postDelayed(new QuitFullscreenTask(this), delay);
    }

    /**
     * Does nothing when the frame was never created or is already detached.
     */
    void removeWindowContainer() {
        if (fullViewContainer != null && fullViewContainer.getParent() != null) {
            ((ViewGroup) fullViewContainer.getParent()).removeView(fullViewContainer);
        }
    }

    /**
     * 播放配置
     */
    public static class PlayerListener {
        private String url;
        private String videoTitle;
        private int playPosition = -22;
        private String playTag = "";
        private boolean hideActionBar;
        private boolean hideStatusBar;
        /**
         * No setter exists, so isHideKey returns true for every instance.
         */
        private boolean hideKey = true;
        private boolean needLockFull;
        private boolean cacheWithPlay;
        private boolean autoFullWithSize;
        private boolean showFullAnimation = true;
        private boolean lockLand;
        private boolean looping;
        private boolean rotateViewAuto = true;
        private VideoAllCallBack videoAllCallBack;

        public PlayerListener setUrl(String url) {
            this.url = url;
            return this;
        }

        public PlayerListener setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
            return this;
        }

        public PlayerListener setPlayPosition(int playPosition) {
            this.playPosition = playPosition;
            return this;
        }

        public PlayerListener setPlayTag(String playTag) {
            this.playTag = playTag;
            return this;
        }

        public PlayerListener setHideActionBar(boolean hideActionBar) {
            this.hideActionBar = hideActionBar;
            return this;
        }

        public PlayerListener setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        public PlayerListener setNeedLockFull(boolean needLockFull) {
            this.needLockFull = needLockFull;
            return this;
        }

        public PlayerListener setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        public PlayerListener setAutoFullWithSize(boolean autoFullWithSize) {
            this.autoFullWithSize = autoFullWithSize;
            return this;
        }

        public PlayerListener setShowFullAnimation(boolean showFullAnimation) {
            this.showFullAnimation = showFullAnimation;
            return this;
        }

        public PlayerListener setLockLand(boolean lockLand) {
            this.lockLand = lockLand;
            return this;
        }

        public PlayerListener setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public PlayerListener setRotateViewAuto(boolean rotateViewAuto) {
            this.rotateViewAuto = rotateViewAuto;
            return this;
        }

        public PlayerListener setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
            this.videoAllCallBack = videoAllCallBack;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public boolean isHideActionBar() {
            return hideActionBar;
        }

        public boolean isHideStatusBar() {
            return hideStatusBar;
        }

        public boolean isHideKey() {
            return hideKey;
        }

        public boolean isShowFullAnimation() {
            return showFullAnimation;
        }

        public boolean isRotateViewAuto() {
            return rotateViewAuto;
        }

        public VideoAllCallBack getVideoAllCallBack() {
            return videoAllCallBack;
        }

        /**
         * 把配置设置给播放器
         */
        public void build(GSYBaseVideoPlayer player) {
            player.setPlayTag(playTag);
            player.setPlayPosition(playPosition);
            player.setNeedLockFull(needLockFull);
            player.setShowFullAnimation(showFullAnimation);
            player.setLockLand(lockLand);
            player.setAutoFullWithSize(autoFullWithSize);
            player.setLooping(looping);
            player.setVideoAllCallBack(videoAllCallBack);
            // setUp runs after the other options, with the url, the cache flag and the title.
            player.setUp(url, cacheWithPlay, videoTitle);
        }
    }
}
