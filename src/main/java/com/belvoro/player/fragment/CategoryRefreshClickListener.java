package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

/**
 * 刷新数据
 */

class CategoryRefreshClickListener extends SafeClickListener {
    final CategoryListFragment categoryListFragment;

    CategoryRefreshClickListener(CategoryListFragment categoryListFragment) {
        this.categoryListFragment = categoryListFragment;
    }

    @Override
    public void onSafeClick(View v) {
        // A retry tap reloads through refresh, which ignores its layout argument.
        categoryListFragment.onRefresh(null);
    }
}
