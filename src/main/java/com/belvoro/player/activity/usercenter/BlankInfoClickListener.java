/*
 * Profile-detail task row handler: it reads getBindDetail from the activity's mission status. A
 * value of "1" claims reward type 2; any other value, null included, opens BlankOtherInfoActivity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 完善资料任务: 状态0去完成, 状态1领取时长(type 2)
 */
class BlankInfoClickListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    BlankInfoClickListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No mission status has loaded yet, so the tap is ignored.
        if (activity.checkMission == null) {
            return;
        }
        if ("1".equals(activity.checkMission.getBindDetail())) {
            activity.claimReward(2);
        } else {
            BlankOtherInfoActivity.start(activity);
        }
    }
}
