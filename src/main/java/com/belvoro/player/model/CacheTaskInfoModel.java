/*
 * Combines a movie group record and one of its episode records into one read-only view, and
 * attaches a download task for that episode. The constructor checks both inputs, then copies the
 * movie-level fields, then the episode-level fields. It then builds a task from the mid, vid,
 * resource and save path, and swaps in the dispatcher's matching task when one exists. There are
 * no setters, so every value is fixed once construction succeeds.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.VideoDownloadManager;

public class CacheTaskInfoModel {
    /**
     * Holds either the task built in the constructor or the dispatcher's existing equal task, and
     * is never replaced afterwards.
     */
    private DownloadTask downloadTask;

    private String mid;
    private String name;
    private String vcover;
    private String hcover;
    private Integer typeid;

    private String vid;
    private Integer episode;
    private String videoResource;
    private String videoSavePath;
    private Long fileSize;

    public CacheTaskInfoModel(CacheTaskGroup movieModel, CacheTask episodeModel) {
        super();
        // Each check throws UnsupportedOperationException, so a caller never receives a
        // half-filled object.
        if (movieModel == null || episodeModel == null) {
            throw new UnsupportedOperationException("movieModel or episodeModel is null !");
        }
        // The two mids must be non-empty and equal, which ties the episode to this movie; the mid
        // is later passed to the task factory.
        if (TextUtils.isEmpty(movieModel.getMid()) || TextUtils.isEmpty(episodeModel.getMid())
                || !movieModel.getMid().equals(episodeModel.getMid())) {
            throw new UnsupportedOperationException("movieModel.MID not equals episodeModel.MID !");
        }
        // Resource and save path both feed the task factory, so they must be non-empty before it
        // is called.
        if (TextUtils.isEmpty(episodeModel.getVideoResource()) || TextUtils.isEmpty(episodeModel.getVideoSavePath())) {
            throw new UnsupportedOperationException("episodeModel.VideoResource or episodeModel. VideoSavePath is empty !");
        }
        this.mid = movieModel.getMid();
        this.name = movieModel.getName();
        this.vcover = movieModel.getVcover();
        this.hcover = movieModel.getHcover();
        this.typeid = movieModel.getTypeid();

        this.vid = episodeModel.getVid();
        this.episode = episodeModel.getEpisode();
        this.videoResource = episodeModel.getVideoResource();
        this.videoSavePath = episodeModel.getVideoSavePath();
        this.fileSize = episodeModel.getFileSize();

        this.downloadTask = VideoDownloadManager.createCacheDownloadTask(mid, vid, videoResource, videoSavePath);
        // Reuse an already known task for the same download, if any
        DownloadTask dbInfo = OkDownload.with().downloadDispatcher().findSameTask(downloadTask);
        // findSameTask returns null when no equal task is known to the dispatcher, and the freshly
        // built task is then kept.
        if (dbInfo != null) {
            downloadTask = dbInfo;
        }
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public Integer getEpisode() {
        return episode;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getHcover() {
        return hcover;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public Integer getTypeid() {
        return typeid;
    }

    public String getVcover() {
        return vcover;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoResource() {
        return videoResource;
    }

    public String getVideoSavePath() {
        return videoSavePath;
    }
}
