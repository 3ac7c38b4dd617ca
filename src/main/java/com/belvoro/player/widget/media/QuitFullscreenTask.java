/*
 * Runnable that puts a ControlsOverlay's video player back into its inline position after
 * fullscreen. It clears the overlay's fullscreen flag and window container, moves the player from
 * its fullscreen parent into currentViewGroup with the saved layout params, restores the enlarge
 * icon and restarts the timer. It then notifies the option builder's callback and brings back the
 * navigation keys and the action bar as the builder's options say.
 */
package com.belvoro.player.widget.media;

import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

class QuitFullscreenTask implements Runnable {
    final ControlsOverlay overlay;

    QuitFullscreenTask(ControlsOverlay controlsOverlay) {
        this.overlay = controlsOverlay;
    }

    public void run() {
        this.overlay.isFull = false;
        this.overlay.removeWindowContainer();
        if (this.overlay.fullViewContainer != null) {
            this.overlay.fullViewContainer.removeAllViews();
        }
        ViewGroup viewGroup;
        // The player must leave its current parent before it is added to currentViewGroup, because
        // Android rejects adding a view that already has a parent.
        if (this.overlay.videoPlayer.getParent() != null) {
            viewGroup = (ViewGroup) this.overlay.videoPlayer.getParent();
            viewGroup.removeView(this.overlay.videoPlayer);
        }
        this.overlay.orientationUtils.setEnable(false);
        this.overlay.videoPlayer.setIfCurrentIsFullscreen(false);
        if (this.overlay.fullViewContainer != null) {
            this.overlay.fullViewContainer.setBackgroundColor(0);
        }
        if (this.overlay.currentViewGroup != null) {
            // videoLayoutParams restores the player's inline size and position; nothing is added
            // back if currentViewGroup is null.
            this.overlay.currentViewGroup.addView(this.overlay.videoPlayer, this.overlay.videoLayoutParams);
        }
        this.overlay.videoPlayer.getFullscreenButton().setImageResource(this.overlay.videoPlayer.getEnlargeImageRes());
        this.overlay.videoPlayer.getBackButton().setVisibility(View.GONE);
        this.overlay.videoPlayer.setIfCurrentIsFullscreen(false);
        this.overlay.videoPlayer.restartTimerTask();
        if (this.overlay.optionBuilder.getVideoAllCallBack() != null) {
            Debuger.printfLog("onQuitFullscreen");
            this.overlay.optionBuilder.getVideoAllCallBack().onQuitFullscreen(this.overlay.optionBuilder.getUrl(), this.overlay.optionBuilder.getVideoTitle(), this.overlay.videoPlayer);
        }
        if (this.overlay.optionBuilder.isHideKey()) {
            // The navigation keys are restored with the systemUiVisibility value saved on the
            // overlay, and only when the builder asked for them to be hidden.
            CommonUtil.showNavKey(this.overlay.context, this.overlay.systemUiVisibility);
        }
        CommonUtil.showSupportActionBar(this.overlay.context, this.overlay.optionBuilder.isHideActionBar(), this.overlay.optionBuilder.isHideStatusBar());
    }
}
