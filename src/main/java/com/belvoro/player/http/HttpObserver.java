/*
 * Observer base whose constructors pass an optional loading listener and display flags on to
 * BaseObserver.
 */
package com.belvoro.player.http;

import androidx.annotation.Nullable;

/**
 * 以onSuccess接收数据的BaseObserver
 */
public abstract class HttpObserver<T> extends BaseObserver<T> {

    public HttpObserver() {
        super();
    }

    public HttpObserver(@Nullable LoadingListener loadingListener) {
        super(loadingListener);
    }

    public HttpObserver(@Nullable LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
    }

    /**
     * Lets a page be passed in directly by wrapping it in ViewLoadingListener.
     */
    public HttpObserver(BaseView view) {
        super(new ViewLoadingListener(view));
    }
}
