package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频简介
 */
public class NetVideoModel {

    @JSONField(name = "name")
    private String name;
    @JSONField(name = "img")
    private String img;
    @JSONField(name = "des")
    private String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

}
