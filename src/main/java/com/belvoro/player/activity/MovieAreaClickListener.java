/*
 * Reloads MovieAreaActivity's movie list by calling loadMovies from SafeClickListener's
 * onSafeClick when the view is clicked.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

class MovieAreaClickListener extends SafeClickListener {
  final MovieAreaActivity activity;

  MovieAreaClickListener(MovieAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View view) {
    activity.loadMovies();
  }
}
