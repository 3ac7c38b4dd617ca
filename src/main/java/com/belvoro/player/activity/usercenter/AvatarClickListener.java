/*
 * Avatar task row handler: it reads getBindAvatar from the activity's mission status. A value of
 * "1" claims reward type 1; any other value, null included, opens UserInfoActivity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 设置头像任务: 状态0去完成, 状态1领取时长(type 1)
 */
class AvatarClickListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    AvatarClickListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No mission status has loaded yet, so the tap is ignored.
        if (activity.checkMission == null) {
            return;
        }
        if ("1".equals(activity.checkMission.getBindAvatar())) {
            activity.claimReward(1);
        } else {
            UserInfoActivity.start(activity);
        }
    }
}
