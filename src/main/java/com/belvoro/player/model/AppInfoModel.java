package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 版本更新信息
 */
public class AppInfoModel {

    @JSONField(name = "c_version")
    private String cVersion;
    @JSONField(name = "c_note")
    private String cNote;
    @JSONField(name = "must_update")
    private boolean mustUpdate;

    public String getCVersion() {
        return cVersion;
    }

    public void setCVersion(String cVersion) {
        this.cVersion = cVersion;
    }

    public String getCNote() {
        return cNote;
    }

    public void setCNote(String cNote) {
        this.cNote = cNote;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

}
