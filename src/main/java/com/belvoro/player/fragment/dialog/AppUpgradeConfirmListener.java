/*
 * Dismisses even for a mandatory upgrade, because setCancelable(false) blocks only back-key and
 * outside-touch cancels, not dismiss(). It then forwards the click to confirmListener when one is
 * set.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;

class AppUpgradeConfirmListener implements View.OnClickListener {
  final AppUpgradeDiglog dialog;

  AppUpgradeConfirmListener(AppUpgradeDiglog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (dialog.confirmListener != null) {
      dialog.confirmListener.onClick(v);
    }
  }
}
