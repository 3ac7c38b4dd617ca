/*
 * Receives the lists for MineMoviesListActivity, stores them on the activity and binds them on
 * success. It uses BaseObserver's default settings with the given loading listener.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MineCollectListItem;

import java.util.List;

/**
 * Keeps the loaded lists and binds them.
 */
class MoviesLoadObserver extends BaseObserver<List<MineCollectListItem>> {
    final MineMoviesListActivity activity;

    MoviesLoadObserver(MineMoviesListActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<MineCollectListItem> list) {
        // The list is stored before bindMovies, so later code on the activity reads the same list
        // that is shown.
        activity.movies = list;
        activity.bindMovies(list);
    }
}
