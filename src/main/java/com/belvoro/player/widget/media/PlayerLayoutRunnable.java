/*
 * Moves the player inside the fullscreen container to the owner's stored position and size with an
 * animated transition. Then, 400 ms later, it posts PostLayoutRunnable on the owner's container.
 */
package com.belvoro.player.widget.media;

import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import androidx.transition.TransitionManager;

class PlayerLayoutRunnable implements Runnable {
    final ControlsOverlay owner;
    final GSYVideoPlayer player;

    PlayerLayoutRunnable(ControlsOverlay owner, GSYVideoPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void run() {
        // beginDelayedTransition must come before setLayoutParams so that the layout change is
        // animated.
        TransitionManager.beginDelayedTransition(this.owner.fullViewContainer);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
        lp.setMargins(owner.position[0], owner.position[1], 0, 0);
        lp.width = owner.size[0];
        lp.height = owner.size[1];
        // Gravity 0 lets the top and left margins place the player from the container's top-left
        // corner.
        lp.gravity = 0;
        player.setLayoutParams(lp);
        owner.container.postDelayed(new PostLayoutRunnable(this), 400);
    }
}
