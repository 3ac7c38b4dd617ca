/*
 * Drives CommentAllActivity's paging from the refresh layout's pull gestures. activity.pageInfo
 * serves as the shared page counter, which CommentAllObserver later updates or rolls back.
 */
package com.belvoro.player.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉从第一页重新加载全部影评, 上拉加载下一页, 没有更多时不再请求.
 */
class CommentAllRefreshListener implements OnRefreshLoadMoreListener {
    final CommentAllActivity activity;

    CommentAllRefreshListener(CommentAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageInfo.resetPage();
        activity.loadPage(activity.pageInfo.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When increment returns false there is no next page, so no request is made and load-more
        // ends with no more data.
        if (activity.pageInfo.increment()) {
            activity.loadPage(activity.pageInfo.getCur());
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
