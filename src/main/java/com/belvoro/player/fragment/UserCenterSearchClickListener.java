/*
 * Debounced click listener for the user center search icon. It passes the clicked view on to the
 * fragment's onImgSearchClicked, which hands it to SearchMovieActivity.start.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterSearchClickListener extends DebouncingOnClickListener {
  final UserCenterFragment_ViewBinding binding;
  final UserCenterFragment fragment;

  UserCenterSearchClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onImgSearchClicked(view);
  }
}
