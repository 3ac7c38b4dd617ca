/*
 * Receives one page of MovieFiltersFragment search results. It ends the refresh and load-more
 * indicators and updates paging. Page 1 replaces the list and later pages are appended. It then
 * shows the content, or, when nothing is listed, expands the app bar and shows the empty page. On
 * API errors both indicators finish as failed and the error page is shown.
 */
package com.belvoro.player.fragment;

class SearchResultSubscriber extends com.belvoro.player.http.BaseObserver<com.belvoro.player.model.ListPageModel<com.belvoro.player.model.SearchResultModel>> {
    final com.belvoro.player.fragment.MovieFiltersFragment fragment;
    /**
     * When true, onStart does not switch to the loading page.
     */
    private final boolean refreshing;

    SearchResultSubscriber(final com.belvoro.player.fragment.MovieFiltersFragment fragment, com.belvoro.player.http.LoadingListener loadingListener, final boolean refreshing) {
        super(loadingListener);
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    protected void onStart() {
        // Errors show up on the error page instead of as a toast.
        this.showErrorToast = false;
        // A pull-to-refresh shows its own indicator, so the loading page is only used otherwise
        if (!this.refreshing) {
            this.fragment.loadService.showLoading();
        }
    }

    @Override
    protected void handleResult(com.belvoro.player.model.ListPageModel<com.belvoro.player.model.SearchResultModel> data) {
        this.fragment.refreshLayout.finishRefresh();
        this.fragment.pageInfo.update(data.getPaging());
        // Once pageInfo reports the last page, load-more is closed with no-more-data, which stops
        // further load-more.
        if (this.fragment.pageInfo.noMoreByPage()) {
            this.fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.fragment.refreshLayout.finishLoadMore();
        }
        if (this.fragment.pageInfo.getCur() == 1) {
            this.fragment.movieAdapter.setData(data.getList());
        } else {
            this.fragment.movieAdapter.addAll(data.getList());
        }
        if (this.fragment.movieAdapter.getItemCount() > 0) {
            this.fragment.loadService.showContent();
        } else {
            // The app bar is expanded so the filters stay visible above the empty page.
            this.fragment.appBar.setExpanded(true, true);
            this.fragment.loadService.showEmpty();
        }
    }

    @Override
    public void onApiError(com.belvoro.player.http.ApiException e) {
        this.fragment.refreshLayout.finishRefresh(false);
        this.fragment.refreshLayout.finishLoadMore(false);
        this.fragment.loadService.showError();
    }
}
