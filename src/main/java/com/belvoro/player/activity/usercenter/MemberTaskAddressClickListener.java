/*
 * Handles the address task button. A tap does nothing until the mission state has loaded. When
 * getBindAddress is "1" it claims reward type 4; otherwise it opens the address form.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * 填写地址任务: 状态0去完成, 状态1领取时长(type 4)
 */
class MemberTaskAddressClickListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskAddressClickListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // MemberTaskObserver fills checkMission. Taps made before the first load finishes are
        // dropped silently.
        if (activity.checkMission == null) {
            return;
        }
        // The literal is on the left, so a null status goes to the else branch instead of
        // throwing.
        if ("1".equals(activity.checkMission.getBindAddress())) {
            activity.claimReward(4);
        } else {
            BlankAddressActivity.start(activity);
        }
    }
}
