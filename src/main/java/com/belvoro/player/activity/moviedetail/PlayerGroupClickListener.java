/*
 * Click handler that calls startCast on the detail activity's playerGroup whenever its view is
 * tapped.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class PlayerGroupClickListener implements View.OnClickListener {
  final MovieDetailActivity this$0;

  PlayerGroupClickListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onClick(View view) {
    this.this$0.playerGroup.startCast();
  }
}
