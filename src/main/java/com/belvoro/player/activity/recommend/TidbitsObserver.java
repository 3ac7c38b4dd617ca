/*
 * Handles one page of tidbits for TidbitsHomeActivity. On success it keeps the model and its
 * paging, ends the refresh and load-more states, then hands the page to onDataLoaded. On failure
 * it steps the page back and ends both states as failed. TidbitsRefreshListener picks the page to
 * request.
 */
package com.belvoro.player.activity.recommend;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.TidbitsHomeModel;

/**
 * One page of tidbits: the paging is kept, the page goes to the grid and the refresh state ends.
 */
class TidbitsObserver extends BaseObserver<TidbitsHomeModel> {
    final TidbitsHomeActivity activity;

    TidbitsObserver(TidbitsHomeActivity activity, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.activity = activity;
    }

    @Override
    protected void handleResult(TidbitsHomeModel model) {
        activity.tidbitsHomeModel = model;
        // Paging is updated first, so noMoreByPage below uses this page's counts.
        activity.pageInfoModel.update(model.getPaging());
        activity.refreshLayout.finishRefresh();
        if (activity.pageInfoModel.noMoreByPage()) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        // Runs after the refresh states end, with the model already stored on the activity.
        TidbitsHomeActivity.onDataLoaded(activity, model);
    }

    @Override
    protected void onApiError(ApiException e) {
        // Steps back the page that onLoadMore advanced: a failed page 4 leaves the counter at 3,
        // so the next pull asks for 4 again.
        activity.pageInfoModel.reduce();
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
    }
}
