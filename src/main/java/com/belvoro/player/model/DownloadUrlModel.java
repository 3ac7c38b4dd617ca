/*
 * Holds one episode's download URLs per quality as strings keyed by the JSON names fk, tk, fhd,
 * hd, sd and flu, and picks among them by an int type. Types 6 to 1 map to fk, tk, fhd, hd, sd and
 * flu in that order. getMostQuiteUrl searches in the same order when a requested URL is missing.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class DownloadUrlModel {

    @JSONField(name = "episode")
    private int episode;
    /**
     * fastjson fills fhd from either the fhd or the mp4 key, so an mp4 URL is returned wherever
     * fhd is asked for.
     */
    @JSONField(alternateNames = {"fhd", "mp4"})
    private String fhd;
    @JSONField(name = "fk")
    private String fk;
    @JSONField(name = "flu")
    private String flu;
    @JSONField(name = "hd")
    private String hd;
    @JSONField(name = "mp4_size")
    private String mp4Size;
    @JSONField(name = "sd")
    private String sd;
    @JSONField(name = "tk")
    private String tk;
    @JSONField(name = "vid")
    private String vid;

    public int getEpisode() {
        return episode;
    }

    public String getFhd() {
        return fhd;
    }

    public String getFk() {
        return fk;
    }

    public String getFlu() {
        return flu;
    }

    public String getHd() {
        return hd;
    }

    /**
     * Returns the first non-empty URL from type 6 downward, or an empty string, never null; for
     * example, with only sd and flu set it returns sd.
     */
    public String getMostQuiteUrl() {
        if (!TextUtils.isEmpty(getFk())) {
            return getFk();
        } else if (!TextUtils.isEmpty(getTk())) {
            return getTk();
        } else if (!TextUtils.isEmpty(getFhd())) {
            return getFhd();
        } else if (!TextUtils.isEmpty(getHd())) {
            return getHd();
        } else if (!TextUtils.isEmpty(getSd())) {
            return getSd();
        } else if (!TextUtils.isEmpty(getFlu())) {
            return getFlu();
        }
        return "";
    }

    public String getMp4Size() {
        return mp4Size;
    }

    public String getSd() {
        return sd;
    }

    public String getTk() {
        return tk;
    }

    /**
     * An unknown type, or an empty URL for the given type, falls back to getMostQuiteUrl; for
     * example, type 3 with hd empty and tk set yields tk.
     */
    public String getUrlByType(int urlType) {
        String downloadUrl = "";
        switch (urlType) {
            case 6: {
                downloadUrl = getFk();
                break;
            }
            case 5: {
                downloadUrl = getTk();
                break;
            }
            case 4: {
                downloadUrl = getFhd();
                break;
            }
            case 3: {
                downloadUrl = getHd();
                break;
            }
            case 2: {
                downloadUrl = getSd();
                break;
            }
            case 1: {
                downloadUrl = getFlu();
                break;
            }
            default: {
                break;
            }
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            downloadUrl = getMostQuiteUrl();
        }
        return downloadUrl;
    }

    /**
     * Fills urlMap, or a fresh map when it is null, with every non-empty URL keyed by its type,
     * and returns that same map. Entries already present for those keys are overwritten.
     */
    public Map<Integer, String> getUrlsType(Map<Integer, String> urlMap) {
        Map<Integer, String> mapTemp = urlMap;
        if (mapTemp == null) {
            // Highest density first
            mapTemp = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    // Reversing the natural order makes iteration run from 6 down to 1; for
                    // example, with fk and sd set the map is {6=fk, 2=sd}.
                    return o2.compareTo(o1);
                }
            });
        }
        if (!TextUtils.isEmpty(getFk())) {
            mapTemp.put(6, getFk());
        }
        if (!TextUtils.isEmpty(getTk())) {
            mapTemp.put(5, getTk());
        }
        if (!TextUtils.isEmpty(getFhd())) {
            mapTemp.put(4, getFhd());
        }
        if (!TextUtils.isEmpty(getHd())) {
            mapTemp.put(3, getHd());
        }
        if (!TextUtils.isEmpty(getSd())) {
            mapTemp.put(2, getSd());
        }
        if (!TextUtils.isEmpty(getFlu())) {
            mapTemp.put(1, getFlu());
        }
        return mapTemp;
    }

    public String getVid() {
        return vid;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setFhd(String fhd) {
        this.fhd = fhd;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }

    public void setFlu(String flu) {
        this.flu = flu;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setMp4Size(String mp4Size) {
        this.mp4Size = mp4Size;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
