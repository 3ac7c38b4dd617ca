/*
 * Keeps PromoteLevelActivity.selectedIndex equal to the ViewPager's current page, which is also an
 * index into activity.cards.
 */
package com.belvoro.player.activity.usercenter;

import androidx.viewpager.widget.ViewPager;

/**
 * 记录当前选中的卡片
 */
class PromoteCardPageListener extends ViewPager.SimpleOnPageChangeListener {
    final PromoteLevelActivity activity;

    PromoteCardPageListener(PromoteLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Only onPageSelected is overridden. Scroll and state callbacks do not change
        // selectedIndex.
        activity.selectedIndex = position;
    }
}
