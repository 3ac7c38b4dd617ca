/*
 * Debounced click listener for the movie home cache icon. Each accepted click calls the fragment's
 * onImgCacheClick, and taps the ButterKnife base class filters out as repeats never reach doClick.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieHomeCacheClickListener extends DebouncingOnClickListener {
  final MovieHomeFragment_ViewBinding binding;
  final MovieHomeFragment fragment;

  MovieHomeCacheClickListener(MovieHomeFragment_ViewBinding binding, MovieHomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onImgCacheClick();
  }
}
