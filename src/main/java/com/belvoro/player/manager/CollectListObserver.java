/*
 * For one page of the collection list, stores the first page in CollectCacheManager before the
 * result reaches the ApiCallback; later pages pass through unchanged.
 */
package com.belvoro.player.manager;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

/**
 * 收藏列表一页: 第一页存入收藏缓存, 再交给回调
 */
class CollectListObserver extends ApiCallbackObserver<ListPageModel<MovieListItemModel>> {
    private final int page;

    CollectListObserver(int page, ApiCallback<ListPageModel<MovieListItemModel>> callback, LoadingListener listener,
                        boolean showLoading, boolean showErrorToast) {
        super(callback, listener, showLoading, showErrorToast);
        this.page = page;
    }

    @Override
    protected void onSuccess(ListPageModel<MovieListItemModel> data) {
        // Any page of 1 or below counts as the first; page 2, for example, skips the cache.
        if (page <= 1) {
            CollectCacheManager.getInstance().setCollectList(data.getList());
        }
        // Delivers the data and then onComplete, after the cache already holds the first page.
        super.onSuccess(data);
    }
}
