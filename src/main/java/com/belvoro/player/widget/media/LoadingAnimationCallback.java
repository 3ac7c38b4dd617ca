package com.belvoro.player.widget.media;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Registered by LoadingRequestListener. Each onAnimationEnd posts a LoadingImageRunnable instead of
 * loading the image inline.
 */
class LoadingAnimationCallback extends Animatable2Compat.AnimationCallback {
    final LoadingRequestListener listener;

    LoadingAnimationCallback(LoadingRequestListener requestListener) {
        this.listener = requestListener;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        listener.player.sloganImage.post(new LoadingImageRunnable(this));
    }
}
