/*
 * Observer for the episode fragment's movie-detail request that moves the fragment's load manager
 * through loading, content and error states and, on success, caches the model and renders its
 * episodes.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieDetailModel;

class MovieDetailCallback extends BaseObserver<MovieDetailModel> {
  final EpisodeInSeasonFragment fragment;

  MovieDetailCallback(EpisodeInSeasonFragment episodeInSeasonFragment, LoadingListener loadingListener) {
    super(loadingListener);
    fragment = episodeInSeasonFragment;
  }

  @Override
  protected void onStart() {
    // Clearing showLoading keeps the observer's own loading indicator off, so only the load
    // manager's loading view appears.
    showLoading = false;
    fragment.loadManager.showLoading();
  }

  @Override
  protected void onSuccess(MovieDetailModel model) {
    fragment.loadManager.showContent();
    // Cached so that later season taps pass this fresher detail instead of the fragment's
    // movieDetail.
    fragment.cachedDetail = model;
    fragment.renderEpisodes(fragment.cachedDetail);
  }

  @Override
  protected void onApiError(ApiException e) {
    super.onApiError(e);
    fragment.loadManager.showError();
  }
}
