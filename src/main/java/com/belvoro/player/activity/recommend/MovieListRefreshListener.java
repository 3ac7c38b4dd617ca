/*
 * Pulling down resets MovieListAllActivity's page counter and loads the first page. Pulling up
 * advances the counter and loads that page through onLoadPage, or marks the list complete.
 */
package com.belvoro.player.activity.recommend;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A refresh reloads the first page; loading more asks for the next page while there is one.
 */
class MovieListRefreshListener implements OnRefreshLoadMoreListener {
    final MovieListAllActivity activity;

    MovieListRefreshListener(MovieListAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageInfoModel.resetPage();
        // getCur is read after resetPage, so it is the first page.
        MovieListAllActivity.onLoadPage(activity, activity.pageInfoModel.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (activity.pageInfoModel.increment()) {
            MovieListAllActivity.onLoadPage(activity, activity.pageInfoModel.getCur());
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
