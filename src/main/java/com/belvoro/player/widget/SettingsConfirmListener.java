/*
 * Dialog button listener that opens SettingActivity from the popup's activity, whichever button
 * index it receives.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;

import com.belvoro.player.activity.usercenter.SettingActivity;

class SettingsConfirmListener implements DialogInterface.OnClickListener {
    final MovieCachePopup popup;

    SettingsConfirmListener(MovieCachePopup movieCachePopup) {
        this.popup = movieCachePopup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.start(this.popup.activity);
    }
}
