package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieCategoryListModel;

/**
 * One page of a category: the first page replaces the grid, later pages are appended.
 */
class MovieCategoryListSubscriber extends BaseObserver<MovieCategoryListModel> {
    final MovieCategoryListActivity activity;
    final boolean hasItem;

    MovieCategoryListSubscriber(MovieCategoryListActivity activity, LoadingListener loadingListener, boolean hasItem) {
        super(loadingListener);
        this.activity = activity;
        this.hasItem = hasItem;
        // A list already on screen keeps showing while the page loads.
        showLoading = false;
    }

    @Override
    protected void handleResult(MovieCategoryListModel model) {
        activity.pageInfo.update(model.getPaging());
        if (activity.pageInfo.getCur() <= 1) {
            activity.movieAdapter.setData(model.getMovlist());
        } else {
            activity.movieAdapter.addAll(model.getMovlist());
        }
        activity.refreshLayout.finishRefresh();
        if (activity.pageInfo.noMoreByPage()) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        if (activity.movieAdapter.getDataCount() > 0) {
            activity.loadService.showContent();
        } else {
            activity.loadService.showEmpty();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
        activity.pageInfo.reduce();
        // A failed page keeps the movies already shown; with none, the retry view shows.
        if (!hasItem) {
            activity.loadService.showError();
        }
    }
}
