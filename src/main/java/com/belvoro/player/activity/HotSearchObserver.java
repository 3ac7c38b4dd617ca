/*
 * Success handler for the hot-search request: it replaces the activity's hot adapter contents with
 * the returned list, then asks the activity to refresh group visibility with false.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.SearchResultModel;

import java.util.List;

class HotSearchObserver extends BaseObserver<List<SearchResultModel>> {
  final SearchMovieActivity activity;

  HotSearchObserver(SearchMovieActivity activity, LoadingListener loadingListener,
                    boolean showLoading, boolean showErrorToast) {
    super(loadingListener, showLoading, showErrorToast);
    this.activity = activity;
  }

  @Override
  protected void handleResult(List<SearchResultModel> data) {
    // Clearing before adding makes each response replace the list instead of appending to it.
    activity.hotAdapter.clear();
    activity.hotAdapter.addAll(data);
    activity.updateGroupVisibility(false);
  }
}
