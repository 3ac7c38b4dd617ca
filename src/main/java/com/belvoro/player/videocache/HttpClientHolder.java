/*
 * Lazily creates one process-wide holder and hands out OkHttpClient instances derived from one
 * base client. Clients made with newBuilder share the base client's connection pool and
 * dispatcher, so they differ only in their settings. The proxy client adds 8-second read and
 * connect timeouts and a LocalProxyInterceptor; the default client adds nothing.
 */
package com.belvoro.player.videocache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.belvoro.player.videocache.server.LocalProxyInterceptor;

public class HttpClientHolder {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a holder before its
     * constructor has finished.
     */
    private static volatile HttpClientHolder instance;
    private final OkHttpClient baseClient = new OkHttpClient();
    private OkHttpClient defaultClient;
    private OkHttpClient proxyClient;

    private HttpClientHolder() {
    }

    /**
     * 基础http客户端
     *
     * @return client
     */
    public static OkHttpClient getBaseClient() {
        return HttpClientHolder.getInstance().baseClient;
    }

    /**
     * 与getBaseClient();相同
     *
     * @return client
     */
    public static OkHttpClient getSharedClient() {
        return HttpClientHolder.getBaseClient();
    }

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 默认的客户端
     *
     * @return client
     */
    public static OkHttpClient getDefaultClient() {
        HttpClientHolder instance = HttpClientHolder.getInstance();
        if (null == instance.defaultClient) {
            // Built with no changes from the base, so it behaves like the base client but is a
            // separate instance.
            instance.defaultClient = HttpClientHolder.getBaseClient().newBuilder().build();
        }
        return instance.defaultClient;
    }

    /**
     * 代理客户端
     *
     * @return client
     */
    public static OkHttpClient getProxyClient() {
        HttpClientHolder instance = HttpClientHolder.getInstance();
        if (null == instance.proxyClient) {
            instance.proxyClient = instance.baseClient.newBuilder()
                    .readTimeout(8000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(8000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(new LocalProxyInterceptor()).build();
        }
        return instance.proxyClient;
    }
}
