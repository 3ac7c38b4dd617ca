/*
 * Adapts a BaseView page to the LoadingListener interface so request code can drive that page.
 * Loading start and end map to the page's progress display, error messages become toasts, and each
 * disposable is handed to the view to hold.
 */
package com.belvoro.player.http;

import io.reactivex.disposables.Disposable;

/**
 * 让实现BaseView的页面作为LoadingListener使用
 */
final class ViewLoadingListener implements LoadingListener {
    private final BaseView view;

    ViewLoadingListener(BaseView view) {
        this.view = view;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        view.addDisposable(disposable);
    }

    @Override
    public void showErrorMessage(String msg) {
        view.showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        view.showProgress(msg);
    }

    @Override
    public void hideLoading() {
        view.hideProgress();
    }

    @Override
    public void onCancel2() {
    }
}
