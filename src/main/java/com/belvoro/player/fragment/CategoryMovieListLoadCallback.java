/*
 * Fetches a category's movie groups and, when there are any, shows them as a vertical list in
 * CategoryListFragment instead of the paged grid. A non-empty result switches the shared
 * RecyclerView to the linear layout manager, linear decoration and footer adapter, and turns
 * load-more off because the groups arrive in one response. An empty result or an API error falls
 * back to grid paging: load-more is re-enabled, the page counter is reset and loadPage is called
 * with the reset current page.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取分类影片
 */

class CategoryMovieListLoadCallback extends BaseObserver<List<CategoryMovieListModel>> {
    final CategoryListFragment categoryListFragment;
    final boolean refresh;

    CategoryMovieListLoadCallback(CategoryListFragment categoryListFragment, LoadingListener loadingListener, boolean refresh) {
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
     * 业务成功
     */
    @Override
    protected void handleResult(List<CategoryMovieListModel> models) {
        if (ListUtils.isNotEmpty(models)) {
            categoryListFragment.loadManager.showContent();
            categoryListFragment.refreshLayout.finishRefresh();
            categoryListFragment.refreshLayout.finishLoadMore();
            // Turned off because this list has no further pages; both fallback paths turn it back
            // on before grid paging starts.
            categoryListFragment.refreshLayout.setEnableLoadMore(false);
            categoryListFragment.resetRecyclerView();
            categoryListFragment.recyclerView.addItemDecoration(categoryListFragment.linearItemDecoration);
            categoryListFragment.recyclerView.setLayoutManager(categoryListFragment.linearLayoutManager);
            // Clearing before adding makes a repeated load replace the groups instead of appending
            // a second copy.
            categoryListFragment.footAdapter.clear();
            categoryListFragment.footAdapter.addAll(models);
            categoryListFragment.recyclerView.setAdapter(categoryListFragment.footAdapter);
            categoryListFragment.categoryMovieList = (ArrayList) categoryListFragment.footAdapter.getData();
        } else {
            categoryListFragment.refreshLayout.setEnableLoadMore(true);
            categoryListFragment.pageInfo.resetPage();
            categoryListFragment.loadPage(categoryListFragment.pageInfo.getCur());
        }
    }

    /**
     * 业务失败
     */
    @Override
    protected void onApiError(ApiException apiException) {
        categoryListFragment.refreshLayout.setEnableLoadMore(true);
        categoryListFragment.pageInfo.resetPage();
        categoryListFragment.loadPage(categoryListFragment.pageInfo.getCur());
    }
}
