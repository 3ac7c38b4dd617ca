/*
 * Opens the movie detail screen for one movie in the article movie adapter, using the adapter's
 * activity as launch context; each instance is bound to a single movie.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.ArticleInfoModel;

class MovieClickListener implements View.OnClickListener {

    final ArticleMovieAdapter outer;
    final ArticleInfoModel.MovieModel movie;

    MovieClickListener(final ArticleMovieAdapter outer, final ArticleInfoModel.MovieModel movie) {
        this.outer = outer;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        MovieDetailInfoActivity.start6(outer.activity, movie.getUuid(),
                "",
                null);
    }
}
