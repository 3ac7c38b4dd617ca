/*
 * Row tap handler that looks up the tapped item in the adapter and opens MovieListDetailActivity
 * with its favid.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.activity.recommend.MovieListDetailActivity;
import com.belvoro.player.model.MineCollectListItem;
import com.yanzhenjie.recyclerview.OnItemClickListener;

/**
 * Opens the collected list of the tapped row.
 */
class CollectItemClickListener implements OnItemClickListener {
    final MineCollectListActivity activity;

    CollectItemClickListener(MineCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes getData() directly, and a value outside the list makes List.get
        // throw.
        MineCollectListItem item = activity.collectAdapter.getData().get(position);
        MovieListDetailActivity.start(activity, item.getFavid());
    }
}
