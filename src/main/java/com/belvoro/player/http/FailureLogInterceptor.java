/*
 * OkHttp interceptor that passes each request on unchanged. When the rest of the chain throws, it
 * logs the failure as an error and rethrows the same exception, so callers still see it.
 */
package com.belvoro.player.http;

import com.belvoro.player.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FailureLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        System.nanoTime();
        try {
            Response response = chain.proceed(request);
            return response;
        } catch (Exception e) {
            LogUtils.error("<-- HTTP FAILED: " + e);

            throw e;
        }
    }
}
