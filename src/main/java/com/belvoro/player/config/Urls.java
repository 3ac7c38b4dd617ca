/*
 * Holds the server base addresses for the API, file, statistics and search endpoints. When the JVM
 * system property player.url is set, every address starts from that single value; otherwise each
 * one uses its own built-in host. All getters return final copies fixed at class load.
 */
package com.belvoro.player.config;

public class Urls {
    /**
     * Compile-time false; App.initLog reads it to keep logging off.
     */
    public static final boolean DEBUG = false;
    // 正式网；系统属性 player.url 设置时全部指向该地址
    private static final String BASE_URL = System.getProperty("player.url");
    /**
     * With player.url set to B, the API and file URLs both equal B exactly, while census and
     * search append their own paths; for example, search becomes B + "api/".
     */
    public static String apiUrl = BASE_URL != null ? BASE_URL : "https://api.player.example/";
    public static String fileUrl = BASE_URL != null ? BASE_URL : "https://file.player.example/";
    public static String censusUrl = (BASE_URL != null ? BASE_URL : "https://census-api.player.example/") + "index.php?m=census&c=common&a=statistics";
    public static String searchUrl = (BASE_URL != null ? BASE_URL : "http://search.player.example/") + "api/";

    /**
     * Copied once when the class loads, so later assignments to the mutable fields above do not
     * change what any getter returns.
     */
    public static final String API_URL = apiUrl;
    public static final String FILE_URL = fileUrl;
    public static final String CENSUS_URL = censusUrl;
    public static final String SEARCH_URL = searchUrl;

    /**
     * Returns the same value as getApiUrl.
     */
    public static String getBaseUrl() {
        return API_URL;
    }

    public static String getApiUrl() {
        return API_URL;
    }

    public static String getCensusUrl() {
        return CENSUS_URL;
    }

    public static String getSearchUrl() {
        return SEARCH_URL;
    }

    public static String getFileUrl() {
        return FILE_URL;
    }
}
