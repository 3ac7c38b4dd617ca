/*
 * Fills UserMovieTypeActivity's adapter with the list from a paged movie-type response on success.
 * With no error override here, BaseObserver's own error path applies.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieTypeModel;

class UserMovieTypeListCallback extends BaseObserver<ListPageModel<MovieTypeModel>> {
  final UserMovieTypeActivity owner;

  UserMovieTypeListCallback(UserMovieTypeActivity owner, LoadingListener loadingListener) {
    super(loadingListener);
    this.owner = owner;
  }

  @Override
  protected void onSuccess(ListPageModel<MovieTypeModel> model) {
    owner.adapter.setData(model.getList());
  }
}
