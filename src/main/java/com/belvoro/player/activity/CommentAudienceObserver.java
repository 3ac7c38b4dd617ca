/*
 * Handles one page response for CommentAudienceActivity. On success it keeps the model as detail,
 * updates pageInfo, shows the data and ends both indicators, marking no more data at the last
 * page. On an API error it ends both indicators as failed and rolls pageInfo back with reduce.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CommentAudienceModel;

/**
 * 影片的观众影评的一页: 第一页替换列表, 之后的页追加; 失败时退回上一页.
 */
class CommentAudienceObserver extends HttpObserver<CommentAudienceModel> {
    final CommentAudienceActivity activity;

    CommentAudienceObserver(CommentAudienceActivity activity, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CommentAudienceModel model) {
        // Each successful page replaces detail, so it always holds the latest response, not the
        // first.
        activity.detail = model;
        activity.pageInfo.update(model.getPaging());
        activity.showData(model);
        activity.refreshLayout.finishRefresh();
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
        activity.pageInfo.reduce();
    }
}
