/*
 * Click handler for BindThirdAccountActivity's back control; a tap calls the activity's
 * onBackPressed, following the same path as the system back key.
 */
package com.belvoro.player.activity;

import android.view.View;

class BindThirdAccountBackClickListener implements View.OnClickListener {
  final BindThirdAccountActivity activity;

  BindThirdAccountBackClickListener(BindThirdAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
