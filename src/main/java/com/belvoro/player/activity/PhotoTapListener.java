package com.belvoro.player.activity;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.g_2.d_2 {

    final PhotosBrowseActivity activity;

    PhotoTapListener(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    /**
     * Any tap on the photo closes the browser, whatever the tap position.
     */
    @Override
    public void a(View view, float x, float y) {
        activity.onBackPressed();
    }
}
