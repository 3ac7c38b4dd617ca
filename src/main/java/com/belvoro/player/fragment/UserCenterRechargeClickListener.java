/*
 * Routes a click on the recharge button of UserCenterFragment to onBtnRechargeClicked. The
 * debouncing base class ignores clicks until it re-enables itself after the previous click, which
 * limits repeated recharge taps.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterRechargeClickListener extends DebouncingOnClickListener {
  final UserCenterFragment_ViewBinding userCenterBinding;
  final UserCenterFragment userCenterFragment;

  UserCenterRechargeClickListener(
      UserCenterFragment_ViewBinding userCenterBinding, UserCenterFragment userCenterFragment) {
    this.userCenterBinding = userCenterBinding;
    this.userCenterFragment = userCenterFragment;
  }

  @Override
  public void doClick(View view) {
    userCenterFragment.onBtnRechargeClicked();
  }
}
