/*
 * Click handler that expands a collapsed header before resuming playback through the activity's
 * playerGroup.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class ResumeClickListener implements View.OnClickListener {
  final MovieDetailActivity this$0;

  ResumeClickListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onClick(View view) {
    // headerBehavior may be null, so it is checked before isCollapsed is called.
    if (this.this$0.headerBehavior != null && this.this$0.headerBehavior.isCollapsed()) {
      this.this$0.headerBehavior.setExpanded(true);
    }
    this.this$0.playerGroup.resumePlay();
  }
}
