/*
 * Runnable posted by CustomImageLoadListener that loads the downloaded file into the layout's
 * PhotoView through a file URI, on the view's thread.
 */
package com.belvoro.player.widget.sharecustom;

import android.net.Uri;

import java.io.File;

class CustomImageSetter implements Runnable
{
    final CustomImageLoadListener owner;
    final File file;

    CustomImageSetter(CustomImageLoadListener owner, File file)
    {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run()
    {
        owner.layout.canvasView.setImageURI(Uri.fromFile(file));
    }
}
