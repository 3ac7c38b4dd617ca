/*
 * Drives the recommend list's loading UI for one page request. onStart shows the full-screen
 * loading state only when the list was empty. Error and success both finish refresh and load more;
 * success also updates pageInfo and hands the page to the fragment.
 */
package com.belvoro.player.fragment.message;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.RecommendMsgModel;

class RecommendListObserver extends BaseObserver<ListPageModel<RecommendMsgModel>> {
    final RecommendMsgFragment fragment;
    /**
     * Set from loadPage's hasData, so it is true whenever the adapter already had items, including
     * on a pull to refresh.
     */
    final boolean loadMore;

    RecommendListObserver(RecommendMsgFragment fragment, LoadingListener listener, boolean loadMore) {
        super(listener);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    protected void onStart() {
        // Clears the inherited showLoading field; any progress shown here comes from loadManager.
        showLoading = false;
        if (!loadMore) {
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        fragment.refreshLayout.finishRefresh(false);
        fragment.refreshLayout.finishLoadMore(false);
        fragment.loadManager.showError();
    }

    @Override
    protected void handleResult(ListPageModel<RecommendMsgModel> result) {
        fragment.refreshLayout.finishRefresh();
        // Paging is updated first, so noMoreByPage sees this response's values.
        fragment.pageInfo.update(result.getPaging());
        if (fragment.pageInfo.noMoreByPage()) {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            fragment.refreshLayout.finishLoadMore();
        }
        fragment.onPageLoaded(result);
    }
}
