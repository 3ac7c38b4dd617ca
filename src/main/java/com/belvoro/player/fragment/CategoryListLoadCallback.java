/*
 * Receives one page of a category's movie list and draws it into the owning CategoryListFragment's
 * grid. onStart turns off the observer's own loading indicator and, except during pull-to-refresh,
 * shows the fragment's load manager instead. An API error ends both refresh and load-more as
 * failed and shows the error state. On success the RecyclerView is switched to grid mode if
 * needed, paging is updated, the movies replace or extend the grid, and movieList is pointed at
 * the adapter's data.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieCategoryListModel;

import java.util.ArrayList;

/**
 * 更新影片列表视图
 */

class CategoryListLoadCallback extends BaseObserver<MovieCategoryListModel> {
    final CategoryListFragment categoryListFragment;
    /**
     * True for pull-to-refresh, where the refresh header already shows progress, so the full-page
     * loading view is skipped.
     */
    final boolean refresh;

    CategoryListLoadCallback(CategoryListFragment categoryListFragment, LoadingListener loadingListener, boolean refresh) {
        super(loadingListener);
        this.categoryListFragment = categoryListFragment;
        this.refresh = refresh;
    }

    @Override
    protected void onStart() {
        showLoading = false;
        if (!refresh) {
            categoryListFragment.loadManager.showLoading();
        }
    }

    /**
     * 业务失败
     */
    @Override
    protected void onApiError(ApiException apiException) {
        categoryListFragment.refreshLayout.finishRefresh(false);
        categoryListFragment.refreshLayout.finishLoadMore(false);
        categoryListFragment.loadManager.showError();
    }

    /**
     * 业务成功
     */
    @Override
    protected void handleResult(MovieCategoryListModel model) {
        categoryListFragment.loadManager.showContent();
        categoryListFragment.refreshLayout.finishRefresh();
        // The same RecyclerView can hold the linear list installed by
        // CategoryMovieListLoadCallback, so the grid decoration, layout manager and adapter are
        // set only when a different adapter is attached.
        if (categoryListFragment.gridAdapter != categoryListFragment.recyclerView.getAdapter()) {
            categoryListFragment.resetRecyclerView();
            categoryListFragment.recyclerView.addItemDecoration(categoryListFragment.gridItemDecoration);
            categoryListFragment.recyclerView.setLayoutManager(categoryListFragment.gridLayoutManager);
            categoryListFragment.recyclerView.setAdapter(categoryListFragment.gridAdapter);
        }
        categoryListFragment.pageInfo.update(model.getPaging());
        if (categoryListFragment.pageInfo.noMoreByPage()) {
            categoryListFragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            categoryListFragment.refreshLayout.finishLoadMore();
        }
        // Page 1, for example after a refresh or a reset, replaces the grid contents; any later
        // page is appended to what is already shown.
        if (categoryListFragment.pageInfo.getCur() == 1) {
            categoryListFragment.gridAdapter.setData(model.getMovlist());
        } else {
            categoryListFragment.gridAdapter.addAll(model.getMovlist());
        }
        categoryListFragment.movieList = (ArrayList) categoryListFragment.gridAdapter.getData();
    }
}
