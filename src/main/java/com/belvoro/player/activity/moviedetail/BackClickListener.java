/*
 * Forwards a click to the detail activity's onBackPressed, so the view acts like the system back
 * key.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final MovieDetailActivity this$0;

  BackClickListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onClick(View view) {
    this.this$0.onBackPressed();
  }
}
