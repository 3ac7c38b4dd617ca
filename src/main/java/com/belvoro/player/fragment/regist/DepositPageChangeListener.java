/*
 * Keeps fragment.currentPage equal to the pager position of the visible card, so later steps can
 * read which card is showing.
 */
package com.belvoro.player.fragment.regist;

import androidx.viewpager.widget.ViewPager;

/**
 * 记录当前选中的充值卡片
 */
class DepositPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final DepositLevelFragment fragment;

    DepositPageChangeListener(DepositLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
    }
}
