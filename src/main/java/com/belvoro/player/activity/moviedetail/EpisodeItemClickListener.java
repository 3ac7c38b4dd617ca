package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieSeasonModel;

/**
 * Opens the player for the tapped episode of the current movie.
 */
class EpisodeItemClickListener extends RecyclerItemClickListener {
    final MovieDetailInfoActivity activity;

    EpisodeItemClickListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        // Taps are ignored until the detail has loaded, because its title and cover are passed on.
        if (activity.movieDetail == null) return;
        MovieSeasonModel model = (MovieSeasonModel)activity.episodeAdapter.getData().get(position);
        // This passes movieId rather than the detail's mid, with the fixed values 17 and "0".
        VideoPlayerActivity.start(activity.activity, activity.movieId, model.getVid(),activity.movieDetail.getMname(), activity.movieDetail.getHcover(),17, "0");
    }
}
