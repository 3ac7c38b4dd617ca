/*
 * Handles one watch record page request, either a first load or a load more. A first load shows
 * the load manager's loading state. The paging info from the response decides how the refresh and
 * load-more states end, and then the page goes to the activity. An API error ends both states as
 * failed and shows the error view.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.WatchRecordModel;

/**
 * 观看记录列表请求回调
 */
class WatchRecordListCallback extends BaseObserver<ListPageModel<WatchRecordModel>> {
    private final WatchRecordActivity activity;
    private final boolean loadMore;

    WatchRecordListCallback(WatchRecordActivity activity, LoadingListener listener, boolean loadMore) {
        super(listener);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    protected void onStart() {
        // The observer's own loading indicator is turned off, and the load manager shows progress
        // instead.
        showLoading = false;
        if (!loadMore) {
            activity.loadManager.showLoading();
        }
    }

    @Override
    protected void handleResult(ListPageModel<WatchRecordModel> result) {
        activity.refreshLayout.finishRefresh();
        activity.pageInfo.update(result.getPaging());
        if (activity.pageInfo.noMoreByPage()) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        activity.onPageLoaded(result);
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
        activity.loadManager.showError();
    }
}
