package com.belvoro.player.activity.moviedetail;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

/**
 * Loading placeholder for the detail screen, built from the skeleton layout. A tap on the retry
 * view loads the detail again.
 */
class SkeletonLoadingCallback extends SafeClickListener {

        SkeletonLoadingCallback(MovieDetailActivity activity) {
            this.activity = activity;
        }

        final MovieDetailActivity activity;

        @Override
        public int getLayoutRes() {
            return R.layout.layout_skeleton_movie_detail;
        }

        @Override
        public void bindLoadingView(View view) {
            // INVISIBLE rather than GONE keeps the tip and button taking up space, so the skeleton
            // layout does not shift.
            view.findViewById(R.id.txt_refresh_tip).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.btn_setting_network).setVisibility(View.INVISIBLE);
        }

        @Override
        public void onSafeClick(View v) {
            activity.loadManager.showLoading();
            activity.requestMovieDetail();
        }
}
