/*
 * Turns any failure raised while making a request into an ApiException with a local code from 1000
 * up, so error handlers only ever deal with one type.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 将请求过程中的各种异常转换为ApiException
 */
public class ApiExceptionFactory {
    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** http错误 */
    public static final int HTTP_ERROR = 1003;

    public static ApiException create(Throwable e) {
        // Errors that are already ApiException, such as failed server statuses, keep their own
        // code and text.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status goes into the text, e.g. a 404 gives code 1003 with 404 in brackets.
            return new ApiException(HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败,请检查网络");
        }
        // Any other error keeps its own message, which may be null.
        return new ApiException(e, UNKNOWN);
    }
}
