/*
 * Debounced click handler made with LoginActivity_ViewBinding. Each accepted click calls
 * LoginActivity.onTxtWechatClicked, and ButterKnife's base class drops rapid repeat taps.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginWechatClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginWechatClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onTxtWechatClicked();
  }
}
