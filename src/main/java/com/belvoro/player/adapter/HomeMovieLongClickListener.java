/*
 * Long-press handler for HomeMovieAdapter rows. It shows MovieInfoPreviewDailog with the row's
 * ids, name, tags, recommendation, cover and clip, and returns true so the press is consumed.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.dialog.MovieInfoPreviewDailog;
import com.belvoro.player.model.MovieListItemModel;

class HomeMovieLongClickListener implements View.OnLongClickListener {
    final HomeMovieAdapter adapter;
    final MovieListItemModel model;

    HomeMovieLongClickListener(HomeMovieAdapter adapter, MovieListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        // The adapter context is cast to BaseActivity to reach its fragment manager, so the
        // adapter must be created with such an activity.
        MovieInfoPreviewDailog.newInstance(model.getMid(),model.getMvid(),model.getMname(),
                model.getTagCountryYear(),model.getRecommendation(),model.getHcover(),model.getClip()).show(((BaseActivity)adapter.context).getSupportFragmentManager(),"MovieInfoPreviewDailog");
        return true;
    }
}
