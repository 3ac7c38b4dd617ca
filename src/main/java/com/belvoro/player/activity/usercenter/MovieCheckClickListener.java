/*
 * Routes row taps on the collection list. The adapter gets the first chance to handle a tap. Only
 * when it declines does the listener open the film's detail page, using the film's mid.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieListItemModel;

/**
 * 编辑状态下点击选中影片, 否则打开详情页
 */
class MovieCheckClickListener implements BaseRecyclerAdapter.ItemClickListener {
    final CollectListActivity activity;

    MovieCheckClickListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // A true result means the adapter consumed the tap, so no detail page opens.
        if (activity.movieAdapter.onItemClick(holder, position)) {
            return;
        }
        // The position indexes getData() directly.
        MovieListItemModel model = activity.movieAdapter.getData().get(position);
        MovieDetailActivity.start(activity, model.getMid(), 5);
    }
}
