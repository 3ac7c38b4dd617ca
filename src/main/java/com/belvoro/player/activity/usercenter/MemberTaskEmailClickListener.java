/*
 * Handles the email task button. It waits for loaded mission state, claims reward type 3 when
 * getBindEmail is "1", and otherwise opens the email binding screen.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 绑定邮箱任务: 状态0去完成, 状态1领取时长(type 3)
 */
class MemberTaskEmailClickListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskEmailClickListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // MemberTaskObserver fills checkMission. Before that happens, a tap has no effect.
        if (activity.checkMission == null) {
            return;
        }
        // Any value other than "1", including null, counts as not yet done.
        if ("1".equals(activity.checkMission.getBindEmail())) {
            activity.claimReward(3);
        } else {
            BindEmailActivity.start(activity);
        }
    }
}
