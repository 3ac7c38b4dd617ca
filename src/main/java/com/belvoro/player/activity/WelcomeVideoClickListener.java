/*
 * Debounced click handler made with WelcomeVideoActivity_ViewBinding. Each accepted click calls
 * WelcomeVideoActivity.onViewClicked, and ButterKnife's base class drops rapid repeat taps.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WelcomeVideoClickListener extends DebouncingOnClickListener {
  final WelcomeVideoActivity_ViewBinding binding;

  final WelcomeVideoActivity activity;

  WelcomeVideoClickListener(WelcomeVideoActivity_ViewBinding binding,
      WelcomeVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
