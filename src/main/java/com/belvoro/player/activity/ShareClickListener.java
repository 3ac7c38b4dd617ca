/*
 * Click handler that forwards a tap to the video player activity's direct-share method;
 * DebouncingOnClickListener runs doClick only for the first of rapid repeated taps.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
    final VideoPlayerActivity activity;

    ShareClickListener(VideoPlayerActivity_ViewBinding binding,
                       VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onLlDirectShareClicked();
    }
}
