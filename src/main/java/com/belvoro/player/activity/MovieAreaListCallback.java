/*
 * Drives MovieAreaActivity's loadManager states: loading when the request starts, content when the
 * adapter ends up with items, and empty when it has none or the API reports an error.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieListItemModel;

import java.util.List;

class MovieAreaListCallback extends BaseObserver<List<MovieListItemModel>> {
  final MovieAreaActivity owner;

  MovieAreaListCallback(MovieAreaActivity owner, LoadingListener loadingListener) {
    super(loadingListener);
    this.owner = owner;
  }

  @Override
  protected void onStart() {
    // showLoading is cleared so that loadManager's loading state is used in place of the inherited
    // indicator.
    showLoading = false;
    owner.loadManager.showLoading();
  }

  @Override
  protected void onSuccess(List<MovieListItemModel> list) {
    owner.adapter.setData(list);
    if (owner.adapter.getDataCount() > 0) {
      owner.loadManager.showContent();
    } else {
      owner.loadManager.showEmpty();
    }
  }

  @Override
  protected void onApiError(ApiException e) {
    owner.loadManager.showEmpty();
  }
}
