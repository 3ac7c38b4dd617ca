/*
 * Click handler on the collection list screen that opens movie search through
 * SearchMovieActivity.start, passing along the tapped view.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.activity.SearchMovieActivity;

/**
 * 去搜索影片, 在详情页收藏到片单
 */
class AddClickListener implements View.OnClickListener {
    final CollectListActivity activity;

    AddClickListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchMovieActivity.start(activity, v);
    }
}
