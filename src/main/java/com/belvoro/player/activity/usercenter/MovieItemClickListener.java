/*
 * Opens CollectListActivity for the tapped list, identified by its favid.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.model.MineCollectListItem;
import com.yanzhenjie.recyclerview.OnItemClickListener;

/**
 * Opens the tapped list.
 */
class MovieItemClickListener implements OnItemClickListener {
    final MineMovieListActivity activity;

    MovieItemClickListener(MineMovieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes getData() directly; no header offset is applied here.
        MineCollectListItem item = activity.movieAdapter.getData().get(position);
        CollectListActivity.start(activity, item.getFavid());
    }
}
