/*
 * Handles one page of search results for SearchMovieActivity. It updates paging, replaces or
 * extends the adapter list, shows or hides the no-more-data footer, and ends the refresh and
 * load-more states. It then saves a statistics record of the keyword and the returned mids. On an
 * API error it only ends both spinners as failed. It reads and writes the activity's pageInfo,
 * movieAdapter, footerView and refreshLayout directly.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

class SearchResultCallback extends BaseObserver<ListPageModel<SearchResultModel>> {

    final SearchMovieActivity activity;
    final String keyword;

    SearchResultCallback(SearchMovieActivity context, LoadingListener loadingListener, String keyword) {
        super(loadingListener);
        activity = context;
        this.keyword = keyword;
    }

    @Override
    protected void onSuccess(ListPageModel<SearchResultModel> value) {
        activity.refreshLayout.finishRefresh();
        // Paging is updated first because the page-1 check and noMoreByPage below both read the
        // new values.
        activity.pageInfo.update(value.getPaging());

        activity.movieAdapter.setKeyword(keyword);

        // A result for page 1 replaces the whole list; any later page is appended to it.
        if (activity.pageInfo.getCur() == 1) {
            activity.movieAdapter.clear();
        }
        activity.movieAdapter.addData(value.getList());

        if (activity.pageInfo.noMoreByPage()) {
            if (!activity.movieAdapter.hasFooterView(activity.footerView)) {
                activity.movieAdapter.addFooterView(activity.footerView);
            }
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (activity.movieAdapter.hasFooterView(activity.footerView)) {
                activity.movieAdapter.removeFooterView(activity.footerView);
            }
            activity.refreshLayout.finishLoadMore();
        }
        activity.updateGroupVisibility(true);

        StringBuilder builder = new StringBuilder();
        for (SearchResultModel itemM : value.getList()) {
            builder.append(itemM.getMid());
            builder.append(",");
        }
        // Builds mids as, for example, "7,8,9" by trimming the trailing comma. An empty result
        // list leaves the builder empty, so the record is saved without a mids key.
        if (builder.length() > 0 && builder.lastIndexOf(",") == builder.length() - 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        if (builder.length() > 0) {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "25.1", "word", keyword, "mids", builder.toString()));
        } else {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "25.1", "word", keyword));
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
    }
}
