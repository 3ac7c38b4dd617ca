/*
 * Captures, for one cached episode, whether it is finished and, when it has a URL, a cache task
 * built for it by VideoDownloadManager. Finished means both status and file status equal 2; a null
 * in either counts as unfinished instead of failing on unboxing.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.videocache.model.VideoCacheTask;

/**
 * 某一集的缓存状态：本地记录是否已完成，未完成时带上它的缓存任务
 */
public class CacheEpisodeStatusModel {
    private String mid;
    private String vid;
    private boolean complete;
    private VideoCacheTask taskInfo;

    public CacheEpisodeStatusModel(CacheTask episode) {
        this.mid = episode.getMid();
        this.vid = episode.getVid();
        // 与已完成剧集的查询条件一致
        this.complete = episode.getStatus() != null && episode.getStatus() == 2
                && episode.getFileStatus() != null && episode.getFileStatus() == 2;
        // With a null or empty URL, taskInfo stays null, so callers of getTaskInfo must check it.
        if (!TextUtils.isEmpty(episode.getUrl())) {
            this.taskInfo = VideoDownloadManager.createTaskModel(mid, vid, episode.getUrl());
        }
    }

    public String getMid() {
        return mid;
    }

    public String getVid() {
        return vid;
    }

    public boolean isComplete() {
        return complete;
    }

    public VideoCacheTask getTaskInfo() {
        return taskInfo;
    }
}
