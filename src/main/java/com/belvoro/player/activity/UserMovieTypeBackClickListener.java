/*
 * Back-control handler for the tag screen: it calls submitTags with null rather than
 * onBackPressed.
 */
package com.belvoro.player.activity;

import android.view.View;

class UserMovieTypeBackClickListener implements View.OnClickListener {
  final UserMovieTypeActivity activity;

  UserMovieTypeBackClickListener(UserMovieTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitTags(null);
  }
}
