package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * The header shows the default list; a tap opens it once a load has found it.
 */
class MovieHeaderClickListener implements View.OnClickListener {
    final MineMovieListActivity activity;

    MovieHeaderClickListener(MineMovieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.defaultItem != null) {
            CollectListActivity.start(activity, activity.defaultItem.getFavid());
        }
    }
}
