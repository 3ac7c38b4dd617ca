/*
 * Opens MemberTaskActivity from the VIP user info screen.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 打开成员任务
 */
class TaskClickListener implements View.OnClickListener {
    final VipUserInfoActivity activity;

    TaskClickListener(VipUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MemberTaskActivity.start(activity);
    }
}
