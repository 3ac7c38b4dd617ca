/*
 * Deletes one row from the list screen after the server accepts the delete request. The row is the
 * one at the position captured when this observer was built.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * Removes the deleted list's row once the server has dropped it.
 */
class MovieDeleteObserver extends BaseObserver<StatusModel> {
    final MineMovieListActivity activity;
    final int position;

    MovieDeleteObserver(MineMovieListActivity activity, LoadingListener loadingListener, int position) {
        super(loadingListener);
        this.activity = activity;
        // This is the adapter position at the time the delete request was built. It is not looked
        // up again when the response arrives.
        this.position = position;
    }

    @Override
    protected void onSuccess(StatusModel result) {
        // Runs only on success, so a failed request leaves the row on screen.
        activity.movieAdapter.removeItem(position);
    }
}
