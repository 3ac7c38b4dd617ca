/*
 * Maps JSON in which each quality (fk, tk, fhd, hd, sd, flu, and a separate mp4) comes as a URL
 * plus its own size string. Unlike DownloadUrlModel, mp4 and fhd are kept in different fields
 * here. The lookup by type also does not fall back to another quality.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DownloadUrlSingleModel {

    /**
     * URL and size fields come in pairs by key prefix, and sizes stay as strings exactly as the
     * JSON sends them.
     */
    @JSONField(name = "fhd")
    private String fhd;
    @JSONField(name = "fhd_size")
    private String fhdSize;
    @JSONField(name = "fk")
    private String fk;
    @JSONField(name = "fk_size")
    private String fkSize;
    @JSONField(name = "flu")
    private String flu;
    @JSONField(name = "flu_size")
    private String fluSize;
    @JSONField(name = "hd")
    private String hd;
    @JSONField(name = "hd_size")
    private String hdSize;
    /**
     * mp4 has no type number, so getUrlBySourceType cannot return it; it is read only through
     * getMp4.
     */
    @JSONField(name = "mp4")
    private String mp4;
    @JSONField(name = "mp4_size")
    private String mp4Size;
    @JSONField(name = "sd")
    private String sd;
    @JSONField(name = "sd_size")
    private String sdSize;
    @JSONField(name = "tk")
    private String tk;
    @JSONField(name = "tk_size")
    private String tkSize;

    public String getFhd() {
        return fhd;
    }

    public String getFhdSize() {
        return fhdSize;
    }

    public String getFk() {
        return fk;
    }

    public String getFkSize() {
        return fkSize;
    }

    public String getFlu() {
        return flu;
    }

    public String getFluSize() {
        return fluSize;
    }

    public String getHd() {
        return hd;
    }

    public String getHdSize() {
        return hdSize;
    }

    public String getMp4() {
        return mp4;
    }

    public String getMp4Size() {
        return mp4Size;
    }

    public String getSd() {
        return sd;
    }

    public String getSdSize() {
        return sdSize;
    }

    public String getTk() {
        return tk;
    }

    public String getTkSize() {
        return tkSize;
    }

    /**
     * Types 6 to 1 map to fk, tk, fhd, hd, sd and flu, and any other type returns the empty
     * string. A known type whose field was never set returns null, so callers must handle both.
     */
    public String getUrlBySourceType(int sourceType) {
        String url = "";
        switch (sourceType) {
            case 6: {
                url = getFk();
                break;
            }
            case 5: {
                url = getTk();
                break;
            }
            case 4: {
                url = getFhd();
                break;
            }
            case 3: {
                url = getHd();
                break;
            }
            case 2: {
                url = getSd();
                break;
            }
            case 1: {
                url = getFlu();
                break;
            }
        }
        // There is no fallback here: type 5 with tk empty returns that empty value rather than
        // another quality.
        return url;
    }

    public void setFhd(String fhd) {
        this.fhd = fhd;
    }

    public void setFhdSize(String fhdSize) {
        this.fhdSize = fhdSize;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }

    public void setFkSize(String fkSize) {
        this.fkSize = fkSize;
    }

    public void setFlu(String flu) {
        this.flu = flu;
    }

    public void setFluSize(String fluSize) {
        this.fluSize = fluSize;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setHdSize(String hdSize) {
        this.hdSize = hdSize;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setMp4Size(String mp4Size) {
        this.mp4Size = mp4Size;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setSdSize(String sdSize) {
        this.sdSize = sdSize;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setTkSize(String tkSize) {
        this.tkSize = tkSize;
    }
}
