/*
 * Hooks into Glide's loading of the cover bitmap: once the bitmap is ready, it starts an
 * asynchronous Palette extraction whose callback paints the page's gradient background.
 */
package com.belvoro.player.activity.moviedetail;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CoverLoadListener implements RequestListener<Bitmap>{
    final MovieDetailInfoActivity activity;

    CoverLoadListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Palette runs in the background, so the gradient appears some time after the cover itself
        // is shown.
        Palette.from(resource).generate(new PaletteGradientCallback(this));
        // False lets Glide still deliver the bitmap to its target, so the cover is drawn as usual.
        return false;
    }
}
