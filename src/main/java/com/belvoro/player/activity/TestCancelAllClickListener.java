/*
 * Debounced click handler made with TestActivity_ViewBinding. Each accepted click calls
 * TestActivity.onBtnCancelAllClicked, and ButterKnife's base class drops rapid repeat taps.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCancelAllClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;

  final TestActivity activity;

  TestCancelAllClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnCancelAllClicked();
  }
}
