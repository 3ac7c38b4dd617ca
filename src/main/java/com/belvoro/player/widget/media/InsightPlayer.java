/*
 * A CustomerPlayer variant with its own layout that redefines which controls each playback state
 * shows. The screenshot button and top bar stay visible, while the bottom bar and start button go
 * away during preparing and buffering. Swipe gestures for seek, brightness and volume work only in
 * fullscreen. mHadPlay gates the playing-state layout: while it is false only the spinner is
 * hidden, and releasing the video sets it back to false. Both fullscreen icon getters return the
 * same image.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.player.R;

/**
 * 播视界播放器
 */

public class InsightPlayer extends CustomerPlayer {


    public InsightPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public InsightPlayer(Context context) {
        super(context);
    }

    public InsightPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_insight_player;
    }

    @Override
    protected void changeUiToNormal() {
        if (mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(replayLayout, INVISIBLE);
        setViewShowState(screenShootButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        // While the wifi prompt is up, the start button is made invisible rather than gone, so it
        // keeps its space in the layout.
        setViewShowState(mStartButton, isWifiLayoutShowing() ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock control shows only when the player is fullscreen and locking is enabled;
        // otherwise it is GONE and takes no space.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void releaseVideos() {
        super.releaseVideos();
        // Reset after the parent release so that the next playback again starts in the
        // spinner-only branch of changeUiToPlayingShow.
        mHadPlay = false;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.video_state_fullscreen;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.video_state_fullscreen;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (mIfCurrentIsFullscreen) {
            super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        } else {
            // Outside fullscreen, the parent gesture logic is skipped and all three flags are
            // cleared, so a drag on the inline player does nothing.
            mChangePosition = false;
            mBrightness = false;
            mChangeVolume = false;
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    protected void updateStartImage() {
        // If mStartButton is not an ImageView, its look is left unchanged.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = ((ImageView) mStartButton);
            // Only the playing state shows the pause icon; every other state, including buffering
            // and paused, shows the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.movie_icon_suspend);
            } else {
                imageView.setImageResource(R.mipmap.movie_icon_play);
            }
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        if (mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(screenShootButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        // Unlike the normal state, the thumbnail is hidden while preparing and buffering.
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        // Before the first play, only the spinner is hidden and the preparing layout stays as it
        // was.
        if (mHadPlay) {
            super.changeUiToPlayingShow();
        } else {
            setViewShowState(mLoadingProgressBar, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Buffering uses the same visibility set as preparing.
        if (mIfCurrentIsFullscreen) setStatusBarVisibility(getContext(), true);
        setViewShowState(screenShootButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPauseShow() {
        if (mIfCurrentIsFullscreen) {
            setStatusBarVisibility(getContext(), true);
        }
        setViewShowState(screenShootButton, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, isWifiLayoutShowing() ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        // Pause also refreshes the pause cover after setting the start icon.
        updatePauseCover();
    }

}
