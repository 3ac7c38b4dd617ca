/*
 * Base RxJava observer for API calls that ties a request to an optional LoadingListener and turns
 * errors into toasts, screen changes and onApiError calls. onSubscribe stores the upstream
 * Disposable once, registers this observer with the listener, calls onStart and may show loading.
 * onNext hides loading and calls handleResult, which by default forwards to onSuccess. onError
 * picks a path by error type and code. dispose hides loading and cancels the stored subscription.
 */
package com.belvoro.player.http;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvoro.player.activity.ErrorServerActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PlayerSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Des:异常处理
 */
public abstract class BaseObserver<T> implements Observer<T>, Disposable {


    /**
     * Set once in onSubscribe; dispose swaps it for the DISPOSED marker, which isDisposed checks.
     */
    private final AtomicReference<Disposable> disposables = new AtomicReference<>();
    private LoadingListener loadingListener;

    public BaseObserver() {
        this(null);
    }

    protected boolean showLoading = true;
    protected boolean showErrorToast = true;
    /**
     * Read only for code -1004; nothing here sets it to false, but subclasses can turn the login
     * redirect off through it.
     */
    protected boolean redirectToLogin = true;

    public BaseObserver(@Nullable LoadingListener loadingListener) {
        this(loadingListener, true, true);
    }

    public BaseObserver(@Nullable LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        this.loadingListener = loadingListener;
        this.showLoading = showLoading;
        this.showErrorToast = showErrorToast;
    }


    /**
     * Lets the listener dispose this observer later, which also hides loading.
     */
    public void registerDisposable() {
        if (loadingListener != null) {
            loadingListener.addDisposable(this);
        }
    }

    //重写onNext数据
    protected void handleResult(T data) {
        onSuccess(data);
    }

    protected void onSuccess(T data) {
    }

    protected void onStart() {
    }

    @Override
    public void dispose() {
        //断开,隐藏 loading
        if (loadingListener != null) {
            loadingListener.hideLoading();

        }
        //断开Disposable
        DisposableHelper.dispose(disposables);
    }

    @Override
    public boolean isDisposed() {
        return disposables.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
    }

    //错误处理
    @Override
    public void onError(Throwable e) {
        String errMsg;
        if (e instanceof ApiException) {//自定义错误
            errMsg = ((ApiException) e).getMsg();

            ApiException exception = (ApiException) e;
            // For -1900 with a listener while the app is visible, the toast is turned off for
            // good, because the field stays false for later errors on this observer.
            if (exception.getCode() == -1900 && loadingListener != null && PlayerSettings.getInstance().isAppVisible()) {
                //服务器坏掉了啊
                showErrorToast = false;
                onApiError(((ApiException) e));
                // Opens the server error screen over the top activity with the API message; with
                // no top activity only onApiError runs.
                Activity curActivity = ActivityStack.getInstance().getTopActivity();
                if (curActivity != null) {
                    ErrorServerActivity.start(curActivity, errMsg);
                }
            } else if (redirectToLogin && exception.getCode() == -1004 && loadingListener != null && PlayerSettings.getInstance().isAppVisible()) {
                //Token过期,跳转到登录页
                Activity curActivity = ActivityStack.getInstance().getTopActivity();
                // On this token-expiry path onApiError is not called, unlike the other
                // ApiException branches.
                if (curActivity != null) {
                    LoginActivity.start(curActivity);
                }
                ActivityStack.getInstance().finishActivity(LoginActivity.class);
            } else {
                onApiError(((ApiException) e));
            }
        } else {
            // Other throwables reach onApiError wrapped with code 1000, while the toast uses the
            // raw exception message.
            onApiError(new ApiException(e, 1000));
            errMsg = e.getMessage();
        }

        // Runs after the branches, so the -1900 path, which has just cleared the flag, shows no
        // toast.
        if (showErrorToast) {
            ToastUtils.showToast(errMsg);
        }

        if (loadingListener != null) {
            loadingListener.hideLoading();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        // Loading is hidden before the result is handed to handleResult.
        if (loadingListener != null) {
            loadingListener.hideLoading();
        }
        handleResult(t);
    }

    protected void onApiError(ApiException e) {
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // setOnce disposes and reports a second Disposable, so registration and onStart happen
        // only for the first. Loading is still shown on every call.
        if (EndConsumerHelper.setOnce(this.disposables, d, getClass())) {
            registerDisposable();
            //开启
            onStart();
        }

        if (showLoading && loadingListener != null) {
            loadingListener.showLoading("");
        }
    }
}
