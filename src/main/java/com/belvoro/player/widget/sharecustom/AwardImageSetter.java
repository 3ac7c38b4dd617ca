/*
 * Runnable posted by AwardImageLoadListener that shows the downloaded file in the owner layout's
 * canvasImage through a file URI, on the view's thread.
 */
package com.belvoro.player.widget.sharecustom;

import android.net.Uri;

import java.io.File;

class AwardImageSetter implements Runnable
{
    final AwardImageLoadListener owner;
    final File file;

    AwardImageSetter(AwardImageLoadListener owner, File file)
    {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run()
    {
        owner.layout.canvasImage.setImageURI(Uri.fromFile(file));
    }
}
