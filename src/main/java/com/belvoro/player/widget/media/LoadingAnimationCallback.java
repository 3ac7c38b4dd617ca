package com.belvoro.player.widget.media;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.a.a.c_2;

/**
 * Registered by LoadingRequestListener. Each call to a() posts a LoadingImageRunnable instead of
 * loading the image inline.
 */
class LoadingAnimationCallback extends c_2.a_2 {
    final LoadingRequestListener listener;

    LoadingAnimationCallback(LoadingRequestListener requestListener) {
        this.listener = requestListener;
    }

    @Override
    public void a(Drawable drawable) {
        listener.player.sloganImage.post(new LoadingImageRunnable(this));
    }
}
