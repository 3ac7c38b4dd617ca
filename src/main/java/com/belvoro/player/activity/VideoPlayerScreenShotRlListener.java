/*
 * Debounced click handler that forwards a screenshot layout's click to the video player activity's
 * onRlScreenShootClicked().
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerScreenShotRlListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;

  VideoPlayerScreenShotRlListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Called only for clicks that DebouncingOnClickListener lets through.
    activity.onRlScreenShootClicked();
  }
}
