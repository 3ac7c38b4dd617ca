/*
 * Opens a new MovieDetailInfoActivity for the tapped related movie. It passes that movie's mid and
 * horizontal cover, the value 11, the current movieId and null as the last argument.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.RelationMovieModel;

class RelationItemClickListener extends RecyclerItemClickListener {
    final MovieDetailInfoActivity activity;

    RelationItemClickListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        RelationMovieModel model = activity.relationAdapter.getData().get(position);
        MovieDetailInfoActivity.start5(activity.activity, model.getMid(), model.getHcover(), 11, activity.movieId, null);
    }
}
