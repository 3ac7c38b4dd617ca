/*
 * Sends clicks on the player's settings image to the activity's onImgSettingClick; the debouncing
 * ButterKnife base class filters rapid repeat clicks before doClick runs.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgSettingClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;

  ImgSettingClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onImgSettingClick();
  }
}
