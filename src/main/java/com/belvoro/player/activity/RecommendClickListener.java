/*
 * Click handler for PlayerEndRecommendActivity's recommendation items: it reads the adapter
 * position from the view's tag, opens VideoPlayerActivity for that related movie and finishes the
 * recommendation screen.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.model.RelationMovieModel;

class RecommendClickListener implements View.OnClickListener {
    final PlayerEndRecommendActivity activity;

    RecommendClickListener(PlayerEndRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views without a position tag are ignored.
        if (v.getTag(R.id.adapter_position_tag) != null) {
            int position = (int) v.getTag(R.id.adapter_position_tag);

            RelationMovieModel model = activity.adapter.getData().get(position);

            VideoPlayerActivity.start(activity.activity, model.getMid(), model.getVid(), model.getMname(), model.getHcover(), 18, activity.movieId);
            // Finishing removes this screen, so going back from the new player does not return to
            // it.
            activity.finish();
        }
    }
}
