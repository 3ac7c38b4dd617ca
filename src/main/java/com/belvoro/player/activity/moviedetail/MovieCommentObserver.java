/*
 * Handles one page of comments for a movie. On success it keeps the model, updates the paging,
 * binds the page and ends the refresh and load-more states. On failure it ends both states as
 * failed and steps the page back. MovieCommentRefreshListener decides which page is asked for.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieCommentListModel;

/**
 * 影片的影评的一页: 第一页替换列表, 之后的页追加; 失败时退回上一页.
 */
class MovieCommentObserver extends HttpObserver<MovieCommentListModel> {
    final MovieCommentListActivity activity;

    MovieCommentObserver(MovieCommentListActivity activity, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(MovieCommentListModel model) {
        activity.commentModel = model;
        // Paging is updated before binding, so noMoreByPage below reads the new page counts.
        activity.pageInfo.update(model.getPaging());
        activity.bindMovie(model);
        activity.refreshLayout.finishRefresh();
        // On the last page the footer switches to no more data, and load more is no longer
        // offered.
        if (activity.pageInfo.noMoreByPage()) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
        // Undoes the increment from onLoadMore: if page 3 fails, the current page goes back to 2,
        // and the next load more asks for 3 again.
        activity.pageInfo.reduce();
    }
}
