/*
 * Glide listener for MovieDetailActivity's poster. When a bitmap is ready, it starts asynchronous
 * Palette generation and hands the result to PaletteCallback, which tints viewRelaGradient. Both
 * callbacks return false, so Glide still sets the image or the failure drawable on the target
 * itself.
 */
package com.belvoro.player.activity.moviedetail;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PosterLoadListener implements RequestListener<Bitmap> {

    final MovieDetailActivity activity;

    PosterLoadListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Palette.from(resource).generate(new PaletteCallback(this));
        return false;
    }
}
