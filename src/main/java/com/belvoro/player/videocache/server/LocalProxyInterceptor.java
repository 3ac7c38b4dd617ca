/*
 * Rewrites each outgoing OkHttp request so it goes to the local proxy server, with the real
 * address URL-encoded in the url query parameter. It then relabels the response with the original
 * request.
 */
package com.belvoro.player.videocache.server;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to update request url with proxy url.
 *
 */
public class LocalProxyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        URL source = originalRequest.url().url();
        String url = String.format(Locale.US, "http://%s:%d/?url=%s", VideoProxyServer.HOST, VideoProxyServer.PORT, URLEncoder.encode(source.toString(), "utf-8"));
        Request request = originalRequest.newBuilder().url(url).build();
        Response proxyResponse = chain.proceed(request);
        //build again
        return proxyResponse.newBuilder().request(originalRequest).build();
    }
}
