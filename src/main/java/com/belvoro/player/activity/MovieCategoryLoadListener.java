package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

/**
 * A tap on the retry or empty view reloads the category from its first page.
 */
class MovieCategoryLoadListener extends SafeClickListener {
    final MovieCategoryListActivity activity;

    MovieCategoryLoadListener(MovieCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.loadService.showLoading();
        activity.onRefresh(activity.refreshLayout);
    }
}
