/*
 * Implementers must supply only onSuccess and onError, because onStart and onComplete default to
 * doing nothing.
 */
package com.belvoro.player.data;

import com.belvoro.player.http.ApiException;

/**
 * 请求回调: onStart请求开始, onSuccess返回数据, onError接口或网络错误, onComplete请求结束(成功或失败都会调用)
 */
public interface ApiCallback<T> {
    default void onStart() {
    }

    void onSuccess(T data);

    void onError(ApiException e);

    default void onComplete() {
    }
}
