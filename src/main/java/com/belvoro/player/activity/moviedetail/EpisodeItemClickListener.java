/*
 * Each constructor sets exactly one of the two activity fields, and onItemClick branches on which
 * one is non-null. Both paths read the tapped MovieSeasonModel from that page's episodeAdapter by
 * position. Both do nothing until that page's movie detail has loaded.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieSeasonModel;

/**
 * Episode taps of both detail pages. On the info page it opens the player for the tapped episode;
 * on the detail page it selects the episode and plays it in the page's own player.
 */
class EpisodeItemClickListener extends RecyclerItemClickListener {
    final MovieDetailInfoActivity activity;
    final MovieDetailActivity detailActivity;

    EpisodeItemClickListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
        this.detailActivity = null;
    }

    EpisodeItemClickListener(MovieDetailActivity detailActivity) {
        this.activity = null;
        this.detailActivity = detailActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        if (detailActivity != null) {
            onDetailItemClick(position);
            return;
        }
        // Taps before the detail loads are ignored, because starting the player needs the movie
        // name and horizontal cover.
        if (activity.movieDetail == null) return;
        MovieSeasonModel model = (MovieSeasonModel)activity.episodeAdapter.getData().get(position);
        VideoPlayerActivity.start(activity.activity, activity.movieId, model.getVid(),activity.movieDetail.getMname(), activity.movieDetail.getHcover(),17, "0");
    }

    private void onDetailItemClick(int position) {
        if (detailActivity.movie != null) {
            MovieSeasonModel movieSeasonModel = detailActivity.episodeAdapter.getData().get(position);
            // Marks the new row as selected and passes -1 to the clip adapter to drop its
            // selection.
            detailActivity.episodeAdapter.setSelectedPosition(position);
            if (detailActivity.clipAdapter != null) {
                detailActivity.clipAdapter.selectPosition(-1);
            }
            // Records the vid before playback, so the movie's recent-watch episode matches what is
            // playing.
            detailActivity.movie.updateRecentWatchVid(movieSeasonModel.getVid());
            // Expands a collapsed header before playVideo starts the chosen episode.
            if (detailActivity.headerBehavior != null && detailActivity.headerBehavior.isCollapsed()) {
                detailActivity.headerBehavior.setExpanded(true);
            }
            detailActivity.playerGroup.playVideo(detailActivity.movieId, movieSeasonModel.getVid());
        }
    }
}
