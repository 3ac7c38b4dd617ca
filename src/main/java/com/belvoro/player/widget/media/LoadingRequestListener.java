/*
 * Glide listener for the loading GIF. On success it limits the GIF to one loop and hooks a
 * callback whose end handler posts a fresh load, so each pass ends by starting a new load. Both
 * methods return false, so Glide still sets the drawable or the error on the target as usual.
 */
package com.belvoro.player.widget.media;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Attaches a LoadingAnimationCallback to every GIF that loads successfully.
 */
class LoadingRequestListener implements RequestListener<GifDrawable> {
    final DetailVideoPlayer player;

    LoadingRequestListener(DetailVideoPlayer tv) {
        this.player = tv;
    }

    @Override
    public boolean onResourceReady(GifDrawable drawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
        // One loop makes the animation end after a single pass, so the registered callback's
        // onAnimationEnd runs.
        drawable.setLoopCount(1);
        drawable.registerAnimationCallback(new LoadingAnimationCallback(this));
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
        return false;
    }
}
