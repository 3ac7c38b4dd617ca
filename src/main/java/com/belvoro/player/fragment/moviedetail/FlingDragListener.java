/*
 * Drag listener for the fling view: the start of a drag opens the movie detail screen, and
 * intermediate drag offsets are ignored.
 */
package com.belvoro.player.fragment.moviedetail;

import com.belvoro.player.widget.MovieItemFlingView;

class FlingDragListener implements MovieItemFlingView.DragListener {
    final MovieItemFragment fragment;

    FlingDragListener(MovieItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDragStart() {
        this.fragment.openMovieDetail();
    }

    @Override
    public void onDragged(float offset) {
    }
}
