/*
 * Click handler that opens BlankAddressActivity, passing the held UserInfoActivity's activity
 * field to its start method.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 编辑地址按钮点击事件
 */

class AddressClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    AddressClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BlankAddressActivity.start(activity.activity);
    }
}
