/*
 * Back button for the preview player: a tap runs the activity's normal back handling through
 * onBackPressed, the same path the system back key takes.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {
        PreviewBackClickListener(PreviewPlayerActivity activity) {
            this.activity = activity;
        }

        final PreviewPlayerActivity activity;

        @Override
        public void onClick(View view) {
            activity.onBackPressed();
        }

}
