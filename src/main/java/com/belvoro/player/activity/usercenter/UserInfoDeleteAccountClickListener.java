/*
 * Forwards a debounced click on the delete-account row to the activity's onLlDeleteAccountClicked,
 * dropping repeat taps that arrive within the debounce window.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoDeleteAccountClickListener extends DebouncingOnClickListener {
  final UserInfoActivity_ViewBinding binding;
  final UserInfoActivity activity;

  UserInfoDeleteAccountClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLlDeleteAccountClicked();
  }
}
