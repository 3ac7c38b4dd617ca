/*
 * Dialog button listener that opens the settings screen through SettingActivity.start, using the
 * context held by the owning cache dialog and ignoring which button was pressed.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.DialogInterface;

import com.belvoro.player.activity.usercenter.SettingActivity;

class CacheSettingClickListener implements DialogInterface.OnClickListener {
  final MovieCreateCacheDialog dialog;

  CacheSettingClickListener(MovieCreateCacheDialog movieCreateCacheDialog) {
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    SettingActivity.start(dialog.context);
  }
}
