/*
 * Opens a related movie. It dismisses the intro popup, starts MovieDetailInfoActivity via start5
 * with the model's mid and cover and the owner's movieId, then calls onBackPressed on the current
 * activity.
 */
package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.RelationMovieModel;

/**相关影片点击监听
 */
class RelationMovieClickListener implements View.OnClickListener {
    final VideoPlayerPopupManager owner;
    final RelationMovieModel model;


    RelationMovieClickListener(VideoPlayerPopupManager owner, RelationMovieModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.introPopup.dismiss();
        MovieDetailInfoActivity.start5(owner.activity, model.getMid(), model.getHcover(), 18, owner.movieId, null);
        owner.activity.onBackPressed();
    }
}
