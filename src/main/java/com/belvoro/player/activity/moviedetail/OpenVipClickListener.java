/*
 * Positive-button handler of the VIP prompt in EpisodeSelectDialog. It opens RentPayActivity from
 * the dialog's detail activity.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.DialogInterface;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class OpenVipClickListener implements DialogInterface.OnClickListener {
  final EpisodeSelectDialog this$0;

  OpenVipClickListener(EpisodeSelectDialog episodeSelectDialog) {
    this.this$0 = episodeSelectDialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    RentPayActivity.start(this.this$0.activity);
  }
}
