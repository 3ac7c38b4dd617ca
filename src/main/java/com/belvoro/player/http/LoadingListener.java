/*
 * Callback contract BaseObserver uses to register a request's subscription and to show and hide
 * loading.
 */
package com.belvoro.player.http;

import io.reactivex.disposables.Disposable;

public interface LoadingListener{

   void addDisposable(Disposable disposable);

   void showErrorMessage(String msg);

   void showLoading(String msg);

   void hideLoading();

   void onCancel2();
}
