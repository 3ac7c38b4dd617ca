/*
 * Dialog click listener that, for any button pressed, opens the rent payment screen with the
 * context of the cache task fragment it was built with.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class CacheTaskRechargeListener implements DialogInterface.OnClickListener {
  final CacheTaskFragment fragment;

  CacheTaskRechargeListener(CacheTaskFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    RentPayActivity.start(fragment.context);
  }
}
