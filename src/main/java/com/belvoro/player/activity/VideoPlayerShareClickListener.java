/*
 * Debounced click handler that forwards the share button's click to the video player activity's
 * onShareClick().
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerShareClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;

  VideoPlayerShareClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Called only for clicks that DebouncingOnClickListener lets through.
    activity.onShareClick();
  }
}
