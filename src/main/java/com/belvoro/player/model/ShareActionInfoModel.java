/*
 * Maps a JSON payload through fastjson into an int version, a ShareCustomTemplateModel list under
 * key list and ShareMovieWordModel entries under key slogan. The accessors only read and write
 * their fields, so either list stays null when its key is missing.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShareActionInfoModel {

    @JSONField(name = "version")
    private int version;
    @JSONField(name = "list")
    private List<ShareCustomTemplateModel> list;
    @JSONField(name = "slogan")
    private List<ShareMovieWordModel> slogan;

    public List<ShareCustomTemplateModel> getList() {
        return list;
    }

    public List<ShareMovieWordModel> getSlogan() {
        return slogan;
    }

    public int getVersion() {
        return version;
    }

    public void setList(List<ShareCustomTemplateModel> list) {
        this.list = list;
    }

    public void setSlogan(List<ShareMovieWordModel> slogan) {
        this.slogan = slogan;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
