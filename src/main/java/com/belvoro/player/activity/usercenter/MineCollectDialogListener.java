/*
 * Confirm button handler for the collection delete dialog. Pressing it makes the collection screen
 * delete the entries that are currently selected.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

/**
 * 删除点击确认事件监听器
 */
class MineCollectDialogListener implements DialogInterface.OnClickListener {
    private final MineCollectActivity activity;

    MineCollectDialogListener(MineCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelected();
    }
}
