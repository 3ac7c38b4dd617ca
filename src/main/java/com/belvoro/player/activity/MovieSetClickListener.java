/*
 * Click listener that reloads the movie set through loadMovies, with clicks first passing through
 * SafeClickListener.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

class MovieSetClickListener extends SafeClickListener {
    final MovieSetActivity activity;

    MovieSetClickListener(MovieSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.loadMovies();
    }
}
