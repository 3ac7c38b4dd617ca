/*
 * Handles the response holding all collected ids. It first stores the ids in CollectCacheManager,
 * replacing the old set, then passes the same list to the ApiCallback with the usual start,
 * success or error, and complete calls.
 */
package com.belvoro.player.manager;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.AllCollectMids;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏影片id: 存入收藏缓存, 再把id列表交给回调
 */
class CollectIdsObserver extends BaseObserver<AllCollectMids> {
    private final ApiCallback<List<String>> callback;

    CollectIdsObserver(ApiCallback<List<String>> callback, LoadingListener listener, boolean showLoading, boolean showErrorToast) {
        super(listener, showLoading, showErrorToast);
        this.callback = callback;
        redirectToLogin = false;
    }

    @Override
    protected void onStart() {
        callback.onStart();
    }

    @Override
    protected void onSuccess(AllCollectMids data) {
        // A missing id list becomes an empty list, so the cache is emptied instead of
        // setCollectIds receiving null, and the callback never gets null.
        List<String> mids = data.getMids() == null ? new ArrayList<String>() : data.getMids();
        // The cache is updated before the callback runs, so isCollected already reflects the new
        // ids inside onSuccess.
        CollectCacheManager.getInstance().setCollectIds(mids);
        callback.onSuccess(mids);
        callback.onComplete();
    }

    @Override
    protected void onApiError(ApiException e) {
        callback.onError(e);
        callback.onComplete();
    }
}
