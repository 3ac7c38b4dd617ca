package com.belvoro.player.activity.moviedetail;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

/**
 * Reloads the movie detail. Repeated taps reach onSafeClick only once.
 */
class DebouncedClickListener extends SafeClickListener {

    final MovieDetailInfoActivity activity;

    DebouncedClickListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View singleView) {
        activity.loadMovieDetail();
    }
}
