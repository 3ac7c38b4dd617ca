/*
 * Pulling down resets TidbitsHomeActivity's page counter and loads the first page. Pulling up
 * advances the counter and loads that page through onLoadPage, or marks the grid complete.
 */
package com.belvoro.player.activity.recommend;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A refresh reloads the first page; loading more asks for the next page while there is one.
 */
class TidbitsRefreshListener implements OnRefreshLoadMoreListener {
    final TidbitsHomeActivity activity;

    TidbitsRefreshListener(TidbitsHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageInfoModel.resetPage();
        // getCur is read after resetPage, so it is the first page.
        TidbitsHomeActivity.onLoadPage(activity, activity.pageInfoModel.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (activity.pageInfoModel.increment()) {
            TidbitsHomeActivity.onLoadPage(activity, activity.pageInfoModel.getCur());
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
