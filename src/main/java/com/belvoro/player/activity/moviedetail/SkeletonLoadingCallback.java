package com.belvoro.player.activity.moviedetail;

import android.view.View;

import com.belvoro.player.R;
import com.zhangyf.loadmanagerlib.b_2;

/**
 * Loading placeholder for the detail screen, built from the skeleton layout.
 */
class SkeletonLoadingCallback extends b_2 {

        SkeletonLoadingCallback(MovieDetailActivity activity) {
            this.activity = activity;
        }

        final MovieDetailActivity activity;

        @Override
        public int d() {
            return R.layout.layout_skeleton_movie_detail;
        }

        @Override
        public void e(View view) {
            // INVISIBLE rather than GONE keeps the tip and button taking up space, so the skeleton
            // layout does not shift.
            view.findViewById(R.id.txt_refresh_tip).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.btn_setting_network).setVisibility(View.INVISIBLE);
        }

}
