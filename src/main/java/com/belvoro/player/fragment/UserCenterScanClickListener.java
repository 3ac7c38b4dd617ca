/*
 * Debounced click listener for the user center scan icon. Each accepted click calls the fragment's
 * onImgScanClicked, which opens the scan screen.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterScanClickListener extends DebouncingOnClickListener {
  final UserCenterFragment_ViewBinding binding;
  final UserCenterFragment fragment;

  UserCenterScanClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onImgScanClicked();
  }
}
