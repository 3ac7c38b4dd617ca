/*
 * Runs the activity's deleteSelectedRecords when a button of the delete confirmation dialog is
 * pressed, whatever the which value is.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class WatchRecordConfirmListener implements DialogInterface.OnClickListener {
  final WatchRecordActivity activity;

  WatchRecordConfirmListener(WatchRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.deleteSelectedRecords();
  }
}
