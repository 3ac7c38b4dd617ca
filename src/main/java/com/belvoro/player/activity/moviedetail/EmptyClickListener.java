/*
 * Click listener whose handler does nothing. Setting it on a view makes the view take taps without
 * any effect.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
  final MovieDetailActivity this$0;

  EmptyClickListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onClick(View view) {
  }
}
