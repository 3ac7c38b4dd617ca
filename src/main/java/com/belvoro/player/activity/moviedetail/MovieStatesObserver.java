/*
 * Handles the reply to a request for per-movie state lists in the multi-movie detail screen. It
 * builds the screen's fragments whether the call succeeds or fails with an API error.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

class MovieStatesObserver extends BaseObserver<List<List<Integer>>> {
  final MultipleMovieDetailActivity this$0;

  MovieStatesObserver(MultipleMovieDetailActivity multipleMovieDetailActivity, LoadingListener loadingListener) {
    super(loadingListener);
    this.this$0 = multipleMovieDetailActivity;
  }

  @Override
  protected void handleResult(List<List<Integer>> list) {
    if (ListUtils.isNotEmpty(list) && ListUtils.isNotEmpty(this.this$0.movieList)) {
      // Taking the smaller size keeps index i valid in both lists. For example, 5 state lists for
      // 3 movies visit i = 0 to 2 only.
      int min = Math.min(list.size(), this.this$0.movieList.size());
      // The returned states are only read here; nothing is applied to the movies.
      for (int i = 0; i < min; i++) {
        if (ListUtils.isNotEmpty(list.get(i))) {
          list.get(i).size();
        }
      }
    }
    this.this$0.initFragments();
  }

  @Override
  protected void onApiError(ApiException apiException) {
    // An API error still builds the fragments, so the screen gets them on both paths.
    this.this$0.initFragments();
  }
}
