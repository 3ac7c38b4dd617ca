/*
 * Click handler that dismisses the AnnouncementDialog it was built with; that dialog installs one
 * on its close icon.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;

class AnnouncementDismissListener implements View.OnClickListener {
  final AnnouncementDialog dialog;

  AnnouncementDismissListener(AnnouncementDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
