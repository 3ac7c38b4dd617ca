/*
 * Switches MovieDetailInfoActivity to another season when a season row is tapped.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.SeasonModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

class SeasonItemAdapterListener extends RecyclerItemClickListener {
    final MovieDetailInfoActivity activity;

    SeasonItemAdapterListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        if (activity.seasonAdapter == null) return;
        SeasonModel model = activity.seasonAdapter.getData().get(position);
        // Tapping the season already shown does nothing. Otherwise the row is selected, movieId is
        // replaced, the detail is reloaded for that mid, and a statistics record with scene 4.5
        // and the new mid is saved. movieDetail must already be loaded, because it is read without
        // a null check.
        if (!activity.movieDetail.getMid().equals(model.getMid())) {
            activity.seasonAdapter.setSelectedPosition(position);
            activity.movieId = model.getMid();
            activity.loadMovieDetail();
            DaoManager.saveStatistics(StatisticsParams.build("scene_id", "4.5", "mid", activity.movieId));


        }

    }
}
