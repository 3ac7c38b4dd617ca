/*
 * A flat snapshot of one finished cached item, copying film fields from its task group and episode
 * fields from a single task; it always reports row type 1.
 */
package com.belvoro.player.model;

import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;

/**
 * 缓存列表中一个已完成的剧集(电影或某一集)
 */
public class CacheComplateSiglerModel extends CacheBaseInfo {
    public static final int TYPE_COMPLETED = 1;

    private String mid;
    private String vid;
    private String name;
    private String hcover;
    private Integer typeid;
    /**
     * Left null when the task has no episode, since the Integer is copied without a default.
     */
    private Integer episode;

    /**
     * Both arguments must be non-null, because their getters are called straight away.
     */
    public CacheComplateSiglerModel(CacheTaskGroup movieModel, CacheTask episodeModel) {
        this.mid = movieModel.getMid();
        this.name = movieModel.getName();
        this.hcover = movieModel.getHcover();
        // 没有类型时按电影处理
        this.typeid = movieModel.getTypeid() != null ? movieModel.getTypeid() : 1;
        this.vid = episodeModel.getVid();
        this.episode = episodeModel.getEpisode();
    }

    public String getMid() {
        return mid;
    }

    public String getVid() {
        return vid;
    }

    public String getName() {
        return name;
    }

    public String getHcover() {
        return hcover;
    }

    public Integer getTypeid() {
        return typeid;
    }

    public Integer getEpisode() {
        return episode;
    }

    @Override
    public int getItemType() {
        return TYPE_COMPLETED;
    }
}
