/*
 * Holds one type entry parsed by fastjson, with the cover key mapped into vcover, plus a selection
 * flag kept only in memory.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MovieTypeModel {
    @JSONField(name = "tid")
    private String tid;
    @JSONField(name = "name_chs")
    private String nameChs;

    /**
     * Excluded from JSON in both directions, so each parsed instance starts unselected and the
     * flag changes only through direct field access.
     */
    @JSONField(deserialize = false,serialize = false)
    public boolean isSelected = false;

    @JSONField(name = "cover")
    private String vcover;

    public String getNameChs() {
        return nameChs;
    }

    public String getTid() {
        return tid;
    }

    public String getVcover() {
        return vcover;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }
}
