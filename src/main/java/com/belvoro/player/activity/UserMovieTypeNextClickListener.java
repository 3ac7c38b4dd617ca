/*
 * Next-button handler that calls UserMovieTypeActivity.submitSelection.
 * UserMovieTypeItemClickListener enables the button only while its count of selected tags is above
 * zero.
 */
package com.belvoro.player.activity;

import android.view.View;

class UserMovieTypeNextClickListener implements View.OnClickListener {
  final UserMovieTypeActivity activity;

  UserMovieTypeNextClickListener(UserMovieTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitSelection();
  }
}
