/*
 * Handles one page of favourites. It ends the refresh and load-more spinners, updates paging state
 * and passes the page to the activity; on errors it ends both spinners as failed and shows the
 * empty view.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class MineCollectLoadCallback extends BaseObserver<ListPageModel<MovieListItemModel>> {
    final MineCollectActivity activity;
    final boolean refresh;

    MineCollectLoadCallback(MineCollectActivity mineCollectActivity, LoadingListener loadingListener, boolean z) {
        super(loadingListener);
        this.activity = mineCollectActivity;
        this.refresh = z;
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onStart() {
        this.showLoading = false;
        // For a refresh (refresh true), the full-page loading view is skipped; for other loads it
        // is shown. The inherited showLoading flag is cleared either way, and super.onStart is not
        // called.
        if (!this.refresh) {
            this.activity.loadManager.showLoading();
        }
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onSuccess(ListPageModel<MovieListItemModel> listPageModel) {
        this.activity.refreshLayout.finishRefresh();
        // Paging is updated first so the noMoreByPage check below sees this response's page.
        this.activity.pageInfo.update(listPageModel.getPaging());
        if (this.activity.pageInfo.noMoreByPage()) {
            this.activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.activity.refreshLayout.finishLoadMore();
        }
        this.activity.showPageData(listPageModel);
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onApiError(ApiException apiException) {
        this.activity.refreshLayout.finishRefresh(false);
        this.activity.refreshLayout.finishLoadMore(false);
        // The empty view is shown on any API error, including a failed load-more while items are
        // already listed.
        this.activity.loadManager.showEmpty();
    }
}
