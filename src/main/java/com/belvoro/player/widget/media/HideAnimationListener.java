/*
 * When the toast's hide animation ends, the toast text loses its click listener and is set to
 * GONE, so a hidden toast no longer takes taps or layout space.
 */
package com.belvoro.player.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimationListener extends AnimatorListenerAdapter {
        final DetailVideoPlayer player;

        HideAnimationListener(DetailVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            this.player.toastText.setOnClickListener(null);
            this.player.toastText.setVisibility(View.GONE);
        }
    }
