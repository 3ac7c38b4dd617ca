/*
 * Receives the genre list from the server and hands its items to the fragment's movieTypeAdapter.
 * Errors are left to BaseObserver.
 */
package com.belvoro.player.fragment.regist;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieTypeModel;

class MovieTypeObserver extends BaseObserver<ListPageModel<MovieTypeModel>> {

    final UserMovieTypeFragment fragment;

    MovieTypeObserver(UserMovieTypeFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(ListPageModel<MovieTypeModel> data) {
        // Only the list of the page model is used; any other paging fields are ignored here.
        fragment.movieTypeAdapter.setData(data.getList());
    }
}
