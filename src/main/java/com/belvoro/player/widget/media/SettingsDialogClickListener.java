/*
 * Dialog button handler that opens the settings screen with the group's context, whichever button
 * was pressed.
 */
package com.belvoro.player.widget.media;

import android.content.DialogInterface;

import com.belvoro.player.activity.usercenter.SettingActivity;

class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    final PlayerWithCastGroup group;

    SettingsDialogClickListener(PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.start(this.group.getContext());
    }
}
