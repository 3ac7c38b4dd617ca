/*
 * Opens the movie detail screen for one movie of an article when its view is tapped, and each
 * instance is bound to the single movie captured at construction.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.ArticleInfoModel;

class ArticleMovieClickListener implements View.OnClickListener {

    final ArticleInfoModel.MovieModel movie;
    final ArticleDetailActivity activity;

    ArticleMovieClickListener(final ArticleDetailActivity activity, final ArticleInfoModel.MovieModel movie) {
        this.activity = activity;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        // The uuid is read from the captured movie at click time, and the launch uses the detail
        // screen's own activity context rather than the tapped view.
        MovieDetailInfoActivity.start6(activity.activity, movie.getUuid(),
                "",
                null);
    }
}
