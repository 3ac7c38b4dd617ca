/*
 * Moves the activity's ViewPager forward one page on each tap.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

        NextPageClickListener(MultipleMovieDetailActivity activity) {
            this.activity = activity;
        }

        final MultipleMovieDetailActivity activity;

        /**
         * ViewPager clamps the target to its page range, so a tap on the last page stays on the
         * last page.
         */
        @Override
        public void onClick(View view) {
            //向后页码遍历
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
        }

}
