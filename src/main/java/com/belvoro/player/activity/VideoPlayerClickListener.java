/*
 * A View.OnClickListener that holds the VideoPlayerActivity passed in; its onClick takes no
 * action.
 */
package com.belvoro.player.activity;

import android.view.View;

class VideoPlayerClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    VideoPlayerClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
