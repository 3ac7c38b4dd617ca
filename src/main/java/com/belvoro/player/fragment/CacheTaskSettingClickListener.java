/*
 * Dialog button listener that opens the settings screen through SettingActivity.start, using the
 * fragment's context field. It ignores both the dialog and which button was pressed.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

import com.belvoro.player.activity.usercenter.SettingActivity;

class CacheTaskSettingClickListener implements DialogInterface.OnClickListener {
    final CacheTaskFragment fragment;
    CacheTaskSettingClickListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.start(fragment.context);
    }
}
