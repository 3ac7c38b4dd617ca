/*
 * Long-press handler for MovieListAdapter2 rows. It shows the same preview dialog as the home
 * list, built from the row's ids, name, tags, recommendation, cover and clip, and returns true to
 * consume the press.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.dialog.MovieInfoPreviewDailog;
import com.belvoro.player.model.MovieListItemModel;

class MovieListLongClickListener implements View.OnLongClickListener {
    final MovieListAdapter2 adapter;
    final MovieListItemModel model;

    MovieListLongClickListener(MovieListAdapter2 adapter, MovieListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast needs the adapter's context to be a BaseActivity, or the long press throws.
        MovieInfoPreviewDailog.newInstance(model.getMid(),model.getMvid(),model.getMname(),
                model.getTagCountryYear(),model.getRecommendation(),model.getHcover(),model.getClip()).show(((BaseActivity)adapter.context).getSupportFragmentManager(),"MovieInfoPreviewDailog");
        return true;
    }
}
