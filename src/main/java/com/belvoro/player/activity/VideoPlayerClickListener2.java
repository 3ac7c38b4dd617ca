/*
 * Holds a VideoPlayerActivity reference; its onClick body is empty, so a click runs no code here.
 */
package com.belvoro.player.activity;

import android.view.View;

class VideoPlayerClickListener2 implements View.OnClickListener {
  final VideoPlayerActivity activity;

  VideoPlayerClickListener2(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
  }
}
