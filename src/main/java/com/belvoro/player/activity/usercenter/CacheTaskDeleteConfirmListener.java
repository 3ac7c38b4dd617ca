/*
 * Runs the activity's deleteSelectedTasks when a button of the delete confirmation dialog is
 * pressed, whatever the which value is.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class CacheTaskDeleteConfirmListener implements DialogInterface.OnClickListener {
  final CacheTaskActivity activity;

  CacheTaskDeleteConfirmListener(CacheTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.deleteSelectedTasks();
  }
}
