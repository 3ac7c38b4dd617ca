/*
 * Moves from DepositLevelActivity to PayWayActivity, passing the card position last stored by
 * DepositPageChangeListener.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 下一步：选择支付方式，带上选中的卡片序号
 */
class DepositNextClickListener implements View.OnClickListener {
    final DepositLevelActivity activity;

    DepositNextClickListener(DepositLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWayActivity.start(activity, activity.currentPosition);
    }
}
