/*
 * Relays the BaseObserver lifecycle to an ApiCallback, so callers of the cache managers get
 * onStart, then either onSuccess or onError, each followed by onComplete. The constructor sets the
 * inherited redirectToLogin field after the super constructor runs, so it overrides whatever
 * BaseObserver assigned.
 */
package com.belvoro.player.manager;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;

/**
 * 把请求结果转给ApiCallback: onStart -> onStart, 成功 -> onSuccess, 失败 -> onError, 最后都调用onComplete
 */
class ApiCallbackObserver<T> extends BaseObserver<T> {
    private final ApiCallback<T> callback;

    ApiCallbackObserver(ApiCallback<T> callback, LoadingListener listener, boolean showLoading, boolean showErrorToast) {
        super(listener, showLoading, showErrorToast);
        this.callback = callback;
        // 缓存在后台加载, 登录过期时不跳转登录页
        redirectToLogin = false;
    }

    @Override
    protected void onStart() {
        callback.onStart();
    }

    @Override
    protected void onSuccess(T data) {
        callback.onSuccess(data);
        // onComplete runs only after onSuccess returns, so the callback always has the data before
        // it is told the request finished.
        callback.onComplete();
    }

    @Override
    protected void onApiError(ApiException e) {
        callback.onError(e);
        callback.onComplete();
    }
}
