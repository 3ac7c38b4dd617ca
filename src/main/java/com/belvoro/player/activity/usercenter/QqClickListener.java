/*
 * Handles the QQ task button. When getBindQq is "1" it claims reward type 6; otherwise it opens
 * UserInfoActivity. It does nothing before the mission state has loaded.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 绑定QQ任务: 状态0去完成, 状态1领取时长(type 6)
 */
class QqClickListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    QqClickListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // checkMission stays null until MemberTaskObserver succeeds.
        if (activity.checkMission == null) {
            return;
        }
        // A null or unknown status leads to UserInfoActivity.
        if ("1".equals(activity.checkMission.getBindQq())) {
            activity.claimReward(6);
        } else {
            UserInfoActivity.start(activity);
        }
    }
}
