/*
 * Tracks one insight-list page request and keeps the activity's isLoading flag, load manager and
 * drag gesture in step with it. onStart marks loading; success records paging, shows content and
 * binds the page; an API error shows the error view with drag off.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PrevueModel;

class InsightListObserver extends BaseObserver<ListPageModel<PrevueModel>> {
  final InsightActivity activity;

  InsightListObserver(InsightActivity activity, LoadingListener loadingListener) {
    super(loadingListener);
    this.activity = activity;
  }

  @Override
  protected void onStart() {
    activity.isLoading = true;
    showLoading=false;

    // Only an empty list gets the full-page loader and loses drag, so existing rows stay visible
    // while a further page loads.
    if(activity.adapter.getDataCount() <= 0){
      activity.loadManager.showLoading();
      activity.viewDrag.setDragEnabled(false);
    }
  }

  @Override
  protected void handleResult(ListPageModel<PrevueModel> data) {
    activity.isLoading = false;
    activity.pageInfo.update(data.getPaging());
    activity.loadManager.showContent();
    activity.viewDrag.setDragEnabled(true);
    activity.bindPageData(data);
  }

  @Override
  protected void onApiError(ApiException e) {
    activity.isLoading = false;
    activity.loadManager.showError();
    activity.viewDrag.setDragEnabled(false);
  }
}
