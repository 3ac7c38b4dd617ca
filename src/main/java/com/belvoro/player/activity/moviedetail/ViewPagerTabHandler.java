/*
 * Moves the ViewPager to the tab tapped in the strip.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class ViewPagerTabHandler extends RecyclerItemClickListener {

        ViewPagerTabHandler(MultipleMovieDetailActivity activity) {
            this.activity = activity;
        }

        final MultipleMovieDetailActivity activity;

        @Override
        public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            // A tap on the current page does nothing.
            if (activity.startIndex == position) return;
            // A missing adapter or an index past the end is rejected: with 5 pages, position 5 is
            // dropped.
            if (activity.viewPager.getAdapter() == null || activity.viewPager.getAdapter().getCount() <= position) {
                return;
            }
            activity.viewPager.setCurrentItem(position);
        }

}
