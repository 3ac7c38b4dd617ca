/*
 * Keeps the multi-movie screen in step with the ViewPager: each newly selected page updates the
 * shared index, the praise state, the tab strip and the arrows.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        PageChangeListener(MultipleMovieDetailActivity activity) {
            this.activity = activity;
        }

        final MultipleMovieDetailActivity activity;

        @Override
        public void onPageSelected(int position) {
            // startIndex is set first, because the praise and list click handlers read it to find
            // the current movie.
            activity.startIndex = position;
            activity.click(position);
            activity.updatePraiseView(position);
            activity.recyclerView.smoothScrollToPosition(position);
            // The arrows hide at the ends: with 3 movies, page 0 hides the back arrow and page 2
            // hides the next arrow; with a single movie both are hidden.
            activity.imgLast.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            activity.imgNext.setVisibility(position == activity.movieList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

}
