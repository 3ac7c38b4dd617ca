/*
 * Glide request listener for a downloaded image file. On success it posts an AwardImageSetter to
 * the layout's canvasImage, so the image is applied through that view's message queue. Failures
 * are left to Glide's default handling.
 */
package com.belvoro.player.widget.sharecustom;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

class AwardImageLoadListener implements RequestListener<File>
{
    final ShareAwardLayout layout;

    AwardImageLoadListener(ShareAwardLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource)
    {

        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource)
    {
        layout.canvasImage.post(new AwardImageSetter(this, resource));
        // Returning true marks the result as handled, so the request's own target is not notified.
        return true;
    }
}
