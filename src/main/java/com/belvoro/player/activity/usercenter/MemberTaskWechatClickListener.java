/*
 * Handles the WeChat task button. It claims reward type 5 when getBindWeixin is "1"; otherwise it
 * opens UserInfoActivity, where binding happens. It ignores taps until the mission state has
 * loaded.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 绑定微信任务: 状态0去完成, 状态1领取时长(type 5)
 */
class MemberTaskWechatClickListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskWechatClickListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // There is no mission state yet, so the tap is ignored.
        if (activity.checkMission == null) {
            return;
        }
        // A null binding flag falls through to UserInfoActivity.
        if ("1".equals(activity.checkMission.getBindWeixin())) {
            activity.claimReward(5);
        } else {
            UserInfoActivity.start(activity);
        }
    }
}
