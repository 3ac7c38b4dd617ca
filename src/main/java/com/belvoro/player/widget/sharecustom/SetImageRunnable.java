/*
 * Shows a shared image in the layout's canvas view from a downloaded file; it is posted to the
 * view's message queue by ShareImageRequestListener.
 */
package com.belvoro.player.widget.sharecustom;

import android.net.Uri;

import java.io.File;

class SetImageRunnable implements Runnable {

    final ShareImageRequestListener listener;
    final File file;

    SetImageRunnable(ShareImageRequestListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        listener.layout.canvasView.setImageURI(Uri.fromFile(file));
    }
}
