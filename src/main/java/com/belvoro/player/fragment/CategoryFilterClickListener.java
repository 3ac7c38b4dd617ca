/*
 * Handles a tap on the filter control of a category list. It first saves a statistics record with
 * scene "3.2" and the fragment's tagId. Then, only when the list fragment is hosted inside a
 * CategoryListSetFragment, it asks that parent to open its filters.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

/**
 * 筛选点击
 */

class CategoryFilterClickListener implements View.OnClickListener {
    final CategoryListFragment categoryListFragment;

    CategoryFilterClickListener(CategoryListFragment categoryListFragment) {
        this.categoryListFragment = categoryListFragment;
    }

    @Override
    public void onClick(View v) {
        DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id", "3.2", "tagid", categoryListFragment.tagId));
        if (categoryListFragment.getParentFragment() instanceof CategoryListSetFragment) {
            ((CategoryListSetFragment) categoryListFragment.getParentFragment()).onImgFiltersClicked();
        }
    }
}
