/*
 * Glide listener for a file download that hands the finished file to the layout's canvas view by
 * posting a SetImageRunnable, rather than letting Glide deliver it to its target.
 */
package com.belvoro.player.widget.sharecustom;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

class ShareImageRequestListener implements RequestListener<File> {

    final ShareCustomLayout layout;

    ShareImageRequestListener(ShareCustomLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                boolean isFirstResource) {
        // Returning false lets Glide's normal failure handling go ahead.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // Returning true tells Glide the resource was handled here, so its target never receives
        // the file.
        layout.canvasView.post(new SetImageRunnable(this, resource));
        return true;
    }
}
