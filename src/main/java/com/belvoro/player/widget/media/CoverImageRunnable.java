/*
 * Hides the detail player's slogan image by clearing any Glide load into it and setting it GONE.
 * It skips both steps when the player's context is an Activity that is destroyed or finishing,
 * since Glide rejects requests for a destroyed activity.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;

class CoverImageRunnable implements Runnable {
    final DetailVideoPlayer player;

    CoverImageRunnable(DetailVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (this.player.getContext() instanceof Activity &&
                (((Activity) this.player.getContext()).isDestroyed()
                        || ((Activity) this.player.getContext()).isFinishing())) {
            return;
        }

        Glide.with(this.player.getContext())
                .clear(this.player.sloganImage);
        this.player.sloganImage.setVisibility(View.GONE);
    }
}
