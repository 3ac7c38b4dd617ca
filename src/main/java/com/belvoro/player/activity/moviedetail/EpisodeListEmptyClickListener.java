/*
 * Click handler for the multi-movie detail screen that reads the shared movie list and the current
 * page index from the activity.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import com.belvoro.player.utils.ListUtils;

class EpisodeListEmptyClickListener implements View.OnClickListener {

    EpisodeListEmptyClickListener(MultipleMovieDetailActivity activity) {
        this.activity = activity;
    }

    final MultipleMovieDetailActivity activity;

    @Override
    public void onClick(View view) {
        // When ListUtils reports the list empty, the tap ends here, before startIndex is read.
        if (ListUtils.isEmpty(activity.movieList)) {
            return;
        }
        int index = activity.startIndex;
    }

}
