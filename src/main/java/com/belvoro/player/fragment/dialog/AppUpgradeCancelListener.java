/*
 * Dismisses the upgrade dialog first, then passes the clicked view to the dialog's cancelListener
 * if one was set; with none set, the click only dismisses.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;

class AppUpgradeCancelListener implements View.OnClickListener {
  final AppUpgradeDiglog dialog;

  AppUpgradeCancelListener(AppUpgradeDiglog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (dialog.cancelListener != null) {
      dialog.cancelListener.onClick(v);
    }
  }
}
