/*
 * Dialog button listener for the cancel action whose onClick performs no action and does not read
 * the stored dialog.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.DialogInterface;

class CacheCancelClickListener implements DialogInterface.OnClickListener {
  final MovieCreateCacheDialog dialog;

  CacheCancelClickListener(MovieCreateCacheDialog movieCreateCacheDialog) {
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
  }
}
