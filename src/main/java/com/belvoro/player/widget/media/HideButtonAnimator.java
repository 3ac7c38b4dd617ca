/*
 * When the toast text's animation ends, removes its click listener and hides it, so the hidden
 * toast no longer reacts to taps.
 */
package com.belvoro.player.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideButtonAnimator extends AnimatorListenerAdapter {
    HideButtonAnimator(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        player.toastText.setOnClickListener(null);
        player.toastText.setVisibility(View.GONE);
    }

    final DefaultVideoPlayer player;
}
