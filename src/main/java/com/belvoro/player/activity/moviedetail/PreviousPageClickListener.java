/*
 * Moves the activity's ViewPager back one page on each tap.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {

        PreviousPageClickListener(MultipleMovieDetailActivity activity) {
            this.activity = activity;
        }

        final MultipleMovieDetailActivity activity;

        /**
         * ViewPager clamps the target into range, so on the first page 0 - 1 = -1 is clamped and
         * the pager stays on page 0.
         */
        @Override
        public void onClick(View view) {
            //向前页码遍历
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
        }

}
