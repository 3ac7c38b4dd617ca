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
    public void onDebouncedClick(View v) {
        // A retry tap reloads through refresh. The null argument is cast so the call resolves to
        // one overload.
        categoryListFragment.refresh((com.scwang.smartrefresh.layout.a.j) null);
    }
}
