/*
 * Click handler for CacheVideoPlayerActivity's back control; a tap calls the activity's
 * onBackPressed, the same path as the system back key.
 */
package com.belvoro.player.activity;

import android.view.View;

class CacheVideoPlayerBackClickListener implements View.OnClickListener {
  final CacheVideoPlayerActivity activity;

  CacheVideoPlayerBackClickListener(CacheVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
