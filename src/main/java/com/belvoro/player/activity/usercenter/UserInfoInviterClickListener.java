/*
 * Forwards a debounced click on the add-inviter row to the activity's onLlAddInviterClicked,
 * dropping repeat taps that arrive within the debounce window.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoInviterClickListener extends DebouncingOnClickListener {
  final UserInfoActivity_ViewBinding binding;
  final UserInfoActivity activity;

  UserInfoInviterClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLlAddInviterClicked();
  }
}
