/*
 * Cover click handler that delegates to the fragment's openMovieDetail, which returns early when
 * no movie item was passed in.
 */
package com.belvoro.player.fragment.moviedetail;

import android.view.View;

class CoverClickListener implements View.OnClickListener {
    final MovieItemFragment fragment;

    CoverClickListener(MovieItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openMovieDetail();
    }
}
