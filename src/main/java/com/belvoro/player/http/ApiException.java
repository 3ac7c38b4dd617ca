/*
 * Unchecked error carrying a numeric code and the text to show the user; getMsg returns the same
 * text that was passed to the superclass as the message.
 */
package com.belvoro.player.http;

/**
 * 接口错误: code为服务器返回的status(负数)或本地错误码(1000起), msg为要提示给用户的文字
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    /**
     * Wraps another failure, so the user text is taken from the cause's message and can be null.
     */
    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
        this.msg = cause.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
