/*
 * Forwards a click on the confirm button of ShareAwardFragment to onBtnConfirmClicked. The
 * ButterKnife debouncing base class ignores clicks that arrive before it re-enables itself after a
 * handled click.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareAwardConfirmClickListener extends DebouncingOnClickListener {
  final ShareAwardFragment_ViewBinding shareAwardBinding;
  final ShareAwardFragment shareAwardFragment;

  ShareAwardConfirmClickListener(
      ShareAwardFragment_ViewBinding shareAwardBinding,
      ShareAwardFragment shareAwardFragment) {
    this.shareAwardBinding = shareAwardBinding;
    this.shareAwardFragment = shareAwardFragment;
  }

  @Override
  public void doClick(View view) {
    shareAwardFragment.onBtnConfirmClicked();
  }
}
