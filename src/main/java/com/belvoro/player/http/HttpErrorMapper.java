/*
 * Maps a failure to a replacement Observable. It logs the throwable, converts it to an
 * ApiException with ApiExceptionFactory.create, logs that exception's message and returns an
 * Observable that just signals that error. Downstream observers therefore receive ApiException.
 */
package com.belvoro.player.http;

import com.belvoro.player.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 将请求异常转换为ApiException
 */
public class HttpErrorMapper<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        LogUtils.debug("HttpResultFunction:" + throwable);
        ApiException apiException = ApiExceptionFactory.create(throwable);
        LogUtils.debug("apiException" + apiException.getMsg());
        return Observable.error(apiException);
    }

}
