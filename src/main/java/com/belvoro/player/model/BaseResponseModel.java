/*
 * Generic envelope of each API response: a status code, a message and a payload of type T.
 */
package com.belvoro.player.model;

/**
 * 接口返回的外层结构: {"status":0,"msg":"","data":{...}}, status为0表示成功,负数为错误码
 */
public class BaseResponseModel<T> {
    public static final int SUCCESS = 0;

    private int status;
    private String msg;
    private T data;

    /**
     * Only a status of exactly 0 counts as success; -1 or any other code returns false.
     */
    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
