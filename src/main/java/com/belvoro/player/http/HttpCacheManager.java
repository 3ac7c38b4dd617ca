/*
 * Process-wide cookie store that keeps cookies in an insertion-ordered map keyed by name, domain
 * and path. Persistent cookies are also written to SharedPreferences as the request URL and the
 * Set-Cookie text, and are parsed back when the singleton is first built. loadCookies returns the
 * cookies that match a URL and drops expired ones, while saveCookie adds, replaces or deletes.
 * Reads and writes lock on the instance.
 */
package com.belvoro.player.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化保存cookies: 内存中按 name|domain|path 保存, 同时写入SharedPreferences, 重启后仍可读取
 */
public class HttpCacheManager {
    private static final String PREFS_NAME = "http_cookies";
    private static HttpCacheManager instance;

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    private HttpCacheManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // 每条保存的格式: 请求地址 + "\n" + Set-Cookie 文本
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Limit 2 keeps any later newlines inside the cookie text. An entry with no newline, a
            // URL that won't parse or invalid cookie text is skipped.
            String[] saved = String.valueOf(entry.getValue()).split("\n", 2);
            HttpUrl url = saved.length == 2 ? HttpUrl.parse(saved[0]) : null;
            Cookie cookie = url != null ? Cookie.parse(url, saved[1]) : null;
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    public static synchronized HttpCacheManager getInstance(Context context) {
        // The context is used only on the first call, and the application context is kept so that
        // no page is held.
        if (instance == null) {
            instance = new HttpCacheManager(context);
        }
        return instance;
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Iterates over a copy because removeCookie changes the map during the loop.
        for (Cookie cookie : new ArrayList<>(cookies.values())) {
            if (cookie.expiresAt() < now) {
                removeCookie(cookie);
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized void saveCookie(HttpUrl url, Cookie cookie) {
        // 过期的cookie表示服务器要求删除
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            removeCookie(cookie);
            return;
        }
        String key = keyOf(cookie);
        cookies.put(key, cookie);
        // Session cookies stay in memory only, and any older persisted copy under the same key is
        // removed.
        if (cookie.persistent()) {
            prefs.edit().putString(key, url.toString() + "\n" + cookie.toString()).apply();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    public synchronized void clear() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    public void clearCache() {
        clear();
    }

    private void removeCookie(Cookie cookie) {
        String key = keyOf(cookie);
        cookies.remove(key);
        prefs.edit().remove(key).apply();
    }

    private static String keyOf(Cookie cookie) {
        // Cookies with the same name, domain and path overwrite each other, e.g. sid, a.com and /
        // give the key sid|a.com|/.
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }
}
