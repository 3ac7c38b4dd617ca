package com.belvoro.player.config;

public class Urls {
    public static final boolean DEBUG = false;
    // 正式网
    public static String apiUrl = "https://api.player.example/";
    public static String fileUrl = "https://file.player.example/";
    public static String censusUrl = "https://census-api.player.example/index.php?m=census&c=common&a=statistics";
    public static String searchUrl = "http://search.player.example/api/";

    public static final String API_URL = apiUrl;
    public static final String FILE_URL = fileUrl;
    public static final String CENSUS_URL = censusUrl;
    public static final String SEARCH_URL = searchUrl;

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
