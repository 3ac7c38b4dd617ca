package com.belvoro.player.activity;

import android.view.View;

/**
 * Back button click that goes through onBackPressed, so the activity's own back handling applies.
 */
class VideoPlayerBackListener implements View.OnClickListener{
    final VideoPlayerActivity activity;
    VideoPlayerBackListener(VideoPlayerActivity activity){
        this.activity=activity;
    }
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
