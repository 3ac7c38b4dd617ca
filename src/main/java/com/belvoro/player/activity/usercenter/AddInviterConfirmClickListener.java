/*
 * Confirm button handler: submitPhone runs only when the activity's isInputValid returns true, so
 * input that fails the check sends nothing.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 确认: 输入通过检查后提交邀请人手机号
 */
class AddInviterConfirmClickListener implements View.OnClickListener {

    final AddInviterActivity activity;

    AddInviterConfirmClickListener(AddInviterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isInputValid()) {
            activity.submitPhone();
        }
    }
}
