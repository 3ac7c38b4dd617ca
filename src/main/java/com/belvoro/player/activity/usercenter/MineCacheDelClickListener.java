/*
 * Forwards a debounced click on the cache screen's delete row to the activity's
 * onLinearDelClicked, dropping repeat taps that arrive within the debounce window.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCacheDelClickListener extends DebouncingOnClickListener {
  final MineCacheActivity_ViewBinding binding;
  final MineCacheActivity activity;

  MineCacheDelClickListener(MineCacheActivity_ViewBinding binding, MineCacheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLinearDelClicked();
  }
}
