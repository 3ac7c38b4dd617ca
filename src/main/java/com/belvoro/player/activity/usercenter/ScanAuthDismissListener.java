/*
 * Finishes the scan-auth activity whenever the dialog it is attached to is dismissed, whatever
 * caused the dismissal.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class ScanAuthDismissListener implements DialogInterface.OnDismissListener {
  final ScanAuthActivity activity;

  ScanAuthDismissListener(ScanAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.finish();
  }
}
