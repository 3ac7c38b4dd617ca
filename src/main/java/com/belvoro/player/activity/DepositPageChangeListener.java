/*
 * Keeps DepositLevelActivity's currentPosition in step with the selected card page and moves the
 * indicator dots. DepositNextClickListener later reads that position.
 */
package com.belvoro.player.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * 记录当前选中的卡片并更新指示点
 */
class DepositPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final DepositLevelActivity activity;

    DepositPageChangeListener(DepositLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        DepositLevelActivity.selectIndicator(activity, position);
    }
}
