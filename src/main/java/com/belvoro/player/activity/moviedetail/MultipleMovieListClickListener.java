/*
 * Tap handler on the multi-movie detail screen that looks up the movie for the page now shown,
 * using the startIndex the activity shares with the other listeners.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.ListUtils;

class MultipleMovieListClickListener implements View.OnClickListener {

        MultipleMovieListClickListener(MultipleMovieDetailActivity activity) {
            this.activity = activity;
        }

        final MultipleMovieDetailActivity activity;

        @Override
        public void onClick(View view) {
            // An empty list returns before the lookup, so no index is read from an empty list.
            if (ListUtils.isEmpty(activity.movieList)) {
                return;
            }
            MovieListItemModel itemModel = activity.movieList.get(activity.startIndex);
        }

}
