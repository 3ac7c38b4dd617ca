/*
 * Opens a screen for a tapped cache row. The in-progress folder leads to the cache task list, and
 * a completed entry leads to the movie detail page for its mid and vid.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;
import com.belvoro.player.model.CacheComplateSiglerModel;

class CacheItemClickListener implements View.OnClickListener {
    final CacheAdapter adapter;
    final BaseRecyclerAdapter.ViewHolder viewHolder;

    CacheItemClickListener(CacheAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time from the holder, since loadCacheItems may have
        // rebuilt the list after binding. getAdapterPosition gives -1 while no position is known,
        // and the range check drops that case.
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        int type = adapter.getItemViewType(position);
        switch (type) {
            case CacheAdapter.TYPE_IN_PROGRESS:
                MineCacheTaskActivity.start(adapter.context);
                break;
            case CacheAdapter.TYPE_COMPLETED:
                CacheComplateSiglerModel model = (CacheComplateSiglerModel) adapter.data.get(position);
                MovieDetailActivity.start(adapter.context, model.getMid(),model.getVid(),25,false);
                break;
        }
    }
}
