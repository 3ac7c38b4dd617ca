/*
 * Observer for one page of filtered search results. It ends the refresh or load-more state,
 * updates pageInfo from the paging data, and then replaces or appends adapter items, showing
 * content, empty or error views.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.SearchResultModel;

class SearchPageCallback extends BaseObserver<ListPageModel<SearchResultModel>> {
    final MovieFiltersActivity activity;
    final boolean silent;

    SearchPageCallback(MovieFiltersActivity activity, LoadingListener loadingListener, boolean silent) {
        super(loadingListener);
        this.activity = activity;
        this.silent = silent;
    }

    /**
     * Turns off the observer's own loading indicator; a non-silent load shows the page loading
     * view instead.
     */
    @Override
    protected void onStart() {
        this.showLoading = false;
        if (!this.silent) {
            activity.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(ListPageModel<SearchResultModel> listModel) {
        activity.refreshLayout.finishRefresh();
        // pageInfo is updated before the checks below, so noMoreByPage and getCur use this
        // response's paging.
        activity.pageInfo.update(listModel.getPaging());
        if (activity.pageInfo.noMoreByPage()) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        // Page 1 replaces the list. Any later page is appended.
        if (activity.pageInfo.getCur() == 1) {  //下拉刷新
            activity.movieAdapter.setData(listModel.getList());
        } else {  //上拉加载更多
            activity.movieAdapter.addAll(listModel.getList());
        }
        // When the adapter ends up empty, the app bar is expanded so the empty view is not hidden
        // under a collapsed header.
        if (activity.movieAdapter.getDataCount() > 0) {
            activity.loadManager.showContent();
        } else {
            activity.appBar.setExpanded(true, true);
            activity.loadManager.showEmpty();
        }
    }

    @Override
    public void onApiError(ApiException exception) {
        // Both refresh and load-more are finished as failed, because the failed request could have
        // been either one.
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
        activity.loadManager.showError();
    }
}
