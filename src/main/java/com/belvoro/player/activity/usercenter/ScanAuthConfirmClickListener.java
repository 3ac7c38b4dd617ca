/*
 * Forwards a debounced click on the scan-auth confirm button to the activity's
 * onBtnConfirmClicked, dropping repeat taps that arrive within the debounce window.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanAuthConfirmClickListener extends DebouncingOnClickListener {
  final ScanAuthActivity_ViewBinding binding;
  final ScanAuthActivity activity;

  ScanAuthConfirmClickListener(ScanAuthActivity_ViewBinding binding, ScanAuthActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnConfirmClicked();
  }
}
