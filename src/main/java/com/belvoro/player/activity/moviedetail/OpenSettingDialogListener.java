/*
 * Dialog button handler that opens SettingActivity from MovieCreateCacheActivity's held activity
 * whenever it fires, whichever dialog or button triggered it.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.DialogInterface;

import com.belvoro.player.activity.usercenter.SettingActivity;

class OpenSettingDialogListener implements DialogInterface.OnClickListener {
    final MovieCreateCacheActivity activity;

    OpenSettingDialogListener(MovieCreateCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.start(activity.activity);
    }
}
