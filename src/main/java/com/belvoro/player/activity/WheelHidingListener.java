/*
 * Glide request listener for one photo page that hides that page's progress wheel once the image
 * is ready.
 */
package com.belvoro.player.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvoro.player.widget.ProgressWheel;

class WheelHidingListener implements RequestListener<Drawable> {
    final ProgressWheel wheel;
    final PhotoPagerAdapter owner;

    WheelHidingListener(PhotoPagerAdapter owner, ProgressWheel wheel) {
        this.owner = owner;
        this.wheel = wheel;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the wheel stays visible, and returning false lets Glide handle the failure as
        // usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Hides only this page's wheel, because each page creates its own listener.
        wheel.setVisibility(View.GONE);
        // Returning false lets Glide set the image on the PhotoView itself.
        return false;
    }
}
