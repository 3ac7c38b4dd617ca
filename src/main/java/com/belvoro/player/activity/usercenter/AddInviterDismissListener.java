/*
 * When the attached dialog is dismissed, this listener calls onBackPressed to leave
 * AddInviterActivity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

/**
 * 提示框关闭后返回上一页
 */
class AddInviterDismissListener implements DialogInterface.OnDismissListener {

    final AddInviterActivity activity;

    AddInviterDismissListener(AddInviterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
