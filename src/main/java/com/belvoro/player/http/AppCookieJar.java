/*
 * Connects OkHttp's cookie handling to the app-wide HttpCacheManager. Cookies are loaded from it
 * for each request URL, and each cookie in a response is logged and saved under that URL.
 */
package com.belvoro.player.http;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.config.App;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

//持久化cookies保存
public class AppCookieJar implements CookieJar {

    private final HttpCacheManager cookieStore;

    public AppCookieJar() {
        cookieStore = HttpCacheManager.getInstance(App.getInstance());
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookies(url);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list is ignored, so nothing is logged or saved for responses without
        // cookies.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                LogUtils.d(new Object[]{"cookies:", item.toString()});
                cookieStore.saveCookie(url, item);
            }
        }

    }
}
