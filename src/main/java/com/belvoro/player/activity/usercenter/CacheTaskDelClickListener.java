/*
 * Forwards a debounced click on the cache task delete row to the activity's onLinearDelClicked,
 * dropping repeat taps that arrive within the debounce window.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheTaskDelClickListener extends DebouncingOnClickListener {
  final CacheTaskActivity_ViewBinding binding;
  final CacheTaskActivity activity;

  CacheTaskDelClickListener(CacheTaskActivity_ViewBinding binding, CacheTaskActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLinearDelClicked();
  }
}
