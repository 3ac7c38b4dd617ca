/*
 * Loads the loading GIF again into the player's slogan image using the player's Glide options. It
 * skips the load when the context is an Activity that is destroyed or finishing, since Glide
 * rejects requests for a destroyed activity.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;

import com.belvoro.player.R;
import com.bumptech.glide.Glide;

class LoadingImageRunnable implements Runnable {
    final LoadingAnimationCallback callback;

    LoadingImageRunnable(LoadingAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.listener.player.getContext() instanceof Activity &&
                (((Activity) this.callback.listener.player.getContext()).isDestroyed()
                        || ((Activity) this.callback.listener.player.getContext()).isFinishing())) {
            return;
        }
        Glide.with(this.callback.listener.player.getContext())
                .applyDefaultRequestOptions(this.callback.listener.player.glideOptions)
                .asGif()
                .load(Integer.valueOf(R.drawable.player_per_loading))
                .into(this.callback.listener.player.sloganImage);
    }
}
