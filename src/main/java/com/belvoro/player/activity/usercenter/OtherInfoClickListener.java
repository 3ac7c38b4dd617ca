/*
 * Click handler that opens BlankOtherInfoActivity, passing the held UserInfoActivity's activity
 * field to its start method.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 其他信息编辑按钮点击事件
 */
class OtherInfoClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    OtherInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BlankOtherInfoActivity.start(activity.activity);
    }
}
