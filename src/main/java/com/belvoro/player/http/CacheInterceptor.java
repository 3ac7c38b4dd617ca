/*
 * OkHttp interceptor that holds cache settings but passes each request through unchanged and
 * returns the chain's response as is. The setters update the second counts, rebuild the matching
 * Cache-Control strings and return this for chaining. intercept reads none of these fields.
 */
package com.belvoro.player.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    private final String pragmaHeader = "pragma";
    private final String cacheControlHeader = "Cache-Control";
    /**
     * Defaults are 3,600 seconds, one hour, and 2,419,200 seconds, 28 days.
     */
    private volatile int maxAgeSeconds = 60 * 60;
    private volatile int maxStaleSeconds = 28 * 24 * 60 * 60;

    /**
     * Built from the defaults when the object is created; only the setters rebuild them, each with
     * only-if-cached and a max-stale value from its paired field.
     */
    private String offlineCacheControl = "public, only-if-cached, max-stale=" + maxStaleSeconds;
    private String maxAgeCacheControl = "public, only-if-cached, max-stale=" + maxAgeSeconds;

    public CacheInterceptor setMaxAge(int maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
        maxAgeCacheControl = "public, only-if-cached, max-stale=" + maxAgeSeconds;
        return this;
    }

    public CacheInterceptor setMaxStale(int maxStaleSeconds) {
        this.maxStaleSeconds = maxStaleSeconds;
        offlineCacheControl = "public, only-if-cached, max-stale=" + maxStaleSeconds;
        return this;
    }


    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        return proceed;
    }
}
