/*
 * Closes the photo browser on any tap on the photo, whatever the tap coordinates, by calling the
 * activity's onBackPressed.
 */
package com.belvoro.player.activity;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final PhotosBrowseActivity activity;

    PhotoTapListener(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.onBackPressed();
    }
}
