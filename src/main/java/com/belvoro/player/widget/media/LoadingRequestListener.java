package com.belvoro.player.widget.media;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.c.d.c_2;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.a.r;
import com.bumptech.glide.request.g_2;

/**
 * Attaches a LoadingAnimationCallback to every c_2 drawable that loads successfully.
 */
class LoadingRequestListener implements g_2<c_2> {
    final DetailVideoPlayer player;

    LoadingRequestListener(DetailVideoPlayer tv) {
        this.player = tv;
    }

    @Override
    public boolean a(c_2 drawable, Object o, r<c_2> target, DataSource dataSource, boolean b) {
        drawable.a(1);
        drawable.a(new LoadingAnimationCallback(this));
        // Returning false leaves delivery to the target unchanged; the callback is attached first.
        return false;
    }

    @Override
    public boolean a(@Nullable GlideException e, Object o, r<c_2> target, boolean b) {
        return false;
    }
}
