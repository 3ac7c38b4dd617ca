/*
 * Debounced click handler made with TestActivity_ViewBinding. Each accepted click calls
 * TestActivity.onBtnStartOneClicked, and ButterKnife's base class drops rapid repeat taps.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestStartOneClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;

  final TestActivity activity;

  TestStartOneClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnStartOneClicked();
  }
}
