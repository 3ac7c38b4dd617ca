/*
 * Pulling down resets the page counter and loads the first page of a movie's comments. Pulling up
 * moves the counter forward and loads that page, or marks the list as complete when increment
 * refuses.
 */
package com.belvoro.player.activity.moviedetail;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉从第一页重新加载影片的影评, 上拉加载下一页, 没有更多时不再请求.
 */
class MovieCommentRefreshListener implements OnRefreshLoadMoreListener {
    final MovieCommentListActivity activity;

    MovieCommentRefreshListener(MovieCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageInfo.resetPage();
        // getCur is read after resetPage, so it gives the first page.
        activity.loadComments(activity.pageInfo.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A false return from increment means there is no next page, so no request is made.
        if (activity.pageInfo.increment()) {
            activity.loadComments(activity.pageInfo.getCur());
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
