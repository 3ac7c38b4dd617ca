/*
 * Handles one page of movie lists for MovieListAllActivity. On success it keeps the model and its
 * paging, ends the refresh and load-more states, then hands the page to onDataLoaded. On failure
 * it steps the page back and ends both states as failed. MovieListRefreshListener picks the page
 * to request.
 */
package com.belvoro.player.activity.recommend;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieListAllModel;

/**
 * One page of movie lists: the paging is kept, the page goes to the list and the refresh state ends.
 */
class MovieListObserver extends BaseObserver<MovieListAllModel> {
    final MovieListAllActivity activity;

    MovieListObserver(MovieListAllActivity activity, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.activity = activity;
    }

    @Override
    protected void handleResult(MovieListAllModel model) {
        activity.movieListAllModel = model;
        // Paging is updated first, so noMoreByPage below uses this page's counts.
        activity.pageInfoModel.update(model.getPaging());
        activity.refreshLayout.finishRefresh();
        if (activity.pageInfoModel.noMoreByPage()) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        // Runs after the refresh states end, with the model already stored on the activity.
        MovieListAllActivity.onDataLoaded(activity, model);
    }

    @Override
    protected void onApiError(ApiException e) {
        // Steps back the page that onLoadMore advanced: a failed page 4 leaves the counter at 3,
        // so the next pull asks for 4 again.
        activity.pageInfoModel.reduce();
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
    }
}
