/*
 * For one page of the watch history, stores the first page in PlayerCacheManager before the
 * ApiCallback sees it; later pages are only passed on.
 */
package com.belvoro.player.manager;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

/**
 * 观看记录一页: 第一页存入记录缓存, 再交给回调
 */
class HistoryListObserver extends ApiCallbackObserver<ListPageModel<MovieListItemModel>> {
    private final int page;

    HistoryListObserver(int page, ApiCallback<ListPageModel<MovieListItemModel>> callback, LoadingListener listener,
                        boolean showLoading, boolean showErrorToast) {
        super(callback, listener, showLoading, showErrorToast);
        this.page = page;
    }

    @Override
    protected void onSuccess(ListPageModel<MovieListItemModel> data) {
        // Pages 0 and 1 both count as the first; page 3, for instance, leaves the cached list as
        // it was.
        if (page <= 1) {
            PlayerCacheManager.getInstance().setHistoryList(data.getList());
        }
        // The callback's onSuccess and onComplete run only after the cached history has been
        // replaced.
        super.onSuccess(data);
    }
}
