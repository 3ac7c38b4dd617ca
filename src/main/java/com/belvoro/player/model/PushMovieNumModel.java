/*
 * Holds the count of pushed movies from the key num. It stays 0 when the key is missing.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 推送的影片数量
 */
public class PushMovieNumModel {

    @JSONField(name = "num")
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
