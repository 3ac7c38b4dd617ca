package com.belvoro.player.widget.media;

import android.app.Activity;

import com.belvoro.player.R;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

/**
 * Posted on sloganImage by LoadingAnimationCallback; loads the player_per_loading drawable into
 * sloganImage using the player's glideOptions.
 */
class LoadingImageRunnable implements Runnable {
    final LoadingAnimationCallback callback;

    LoadingImageRunnable(LoadingAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Nothing is loaded when the host activity is finishing or destroyed.
        if (this.callback.listener.player.getContext() instanceof Activity &&
                (((Activity) this.callback.listener.player.getContext()).isDestroyed()
                        || ((Activity) this.callback.listener.player.getContext()).isFinishing())) {
            return;
        }
        ImageLoader.with(this.callback.listener.player.getContext())
                .a(this.callback.listener.player.glideOptions)
                .f()
                .a(Integer.valueOf(R.drawable.player_per_loading))
                .a(this.callback.listener.player.sloganImage);
    }
}
