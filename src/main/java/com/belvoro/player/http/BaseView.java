/*
 * Page hooks a request uses to register disposables, show or hide progress, and toast.
 */
package com.belvoro.player.http;

import io.reactivex.disposables.Disposable;

/**
 * 页面提供给请求的加载框、提示和请求管理
 */
public interface BaseView {
    void addDisposable(Disposable disposable);

    void showProgress(String msg);

    void hideProgress();

    void showToast(String msg);
}
