/*
 * Play-button click handler that delegates to the fragment's playMovie, which returns early when
 * no movie item is set.
 */
package com.belvoro.player.fragment.moviedetail;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final MovieItemFragment fragment;

    PlayClickListener(MovieItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.playMovie();
    }
}
