/*
 * Confirms deletion from a dialog. Any button this listener is attached to calls deleteSelected;
 * the which argument is not checked.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class MineCacheSeasonDialogClick implements DialogInterface.OnClickListener {
    final MineCacheSeasonActivity activity;

    MineCacheSeasonDialogClick(MineCacheSeasonActivity mineCacheSeasonActivity) {
        this.activity = mineCacheSeasonActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteSelected();
    }
}
