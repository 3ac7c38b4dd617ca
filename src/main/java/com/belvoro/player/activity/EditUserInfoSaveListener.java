/*
 * Forwards a tap on the save button to EditUserInfoActivity.submitNickname.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 保存昵称
 */
class EditUserInfoSaveListener implements View.OnClickListener {

    final EditUserInfoActivity activity;

    EditUserInfoSaveListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitNickname();
    }
}
