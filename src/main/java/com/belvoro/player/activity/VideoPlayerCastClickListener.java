/*
 * Debounced click handler that forwards the cast button's click to the video player activity's
 * onCastClicked().
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerCastClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;

  VideoPlayerCastClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Called only for clicks that DebouncingOnClickListener lets through.
    activity.onCastClicked();
  }
}
