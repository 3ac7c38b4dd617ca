/*
 * Groups one cached film, built from a CacheTaskGroup, with its episode rows. The constructor
 * copies the group fields with defaults for missing numbers and fills in each episode's blank name
 * or cover from the film. getItemType then picks one of four film row types from the episode count
 * and the first episode's completion. Each nested EpisodeDownModel reports type 1 or 5 and, when
 * finished, carries the duration and position from its first watch record.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.daogen.CachedEpisode;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.videocache.model.VideoCacheTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存列表中的一个影片(任务组)，包含它的缓存剧集
 * 条目类型与 CacheListAdapter 的 TYPE_* 对应：
 * 缓存中 单集 0 / 多集 2(分集 1)，已完成 单集 4 / 多集 3(分集 5)
 */
public class CacheMovieModel extends CacheBaseInfo {
    private String mid;
    private String name;
    private String hcover;
    private int typeid;
    /**
     * Taken from the group's count, not from episodesList, so it can differ from the number of
     * episode rows.
     */
    private int episodes;
    private boolean expanded;
    private List<EpisodeDownModel> episodesList;

    public CacheMovieModel(CacheTaskGroup group, List<EpisodeDownModel> episodesList) {
        this.mid = group.getMid();
        this.name = group.getName();
        this.hcover = group.getHcover();
        // A missing type becomes 0 here, whereas CacheComplateSiglerModel uses 1.
        this.typeid = group.getTypeid() != null ? group.getTypeid() : 0;
        this.episodes = group.getCount() != null ? group.getCount() : 0;
        // A null list is replaced, so the fill-in loop and getItemType never meet null.
        this.episodesList = episodesList != null ? episodesList : new ArrayList<EpisodeDownModel>();
        // 剧集没有自己的名字和封面时用影片的
        for (EpisodeDownModel episode : this.episodesList) {
            // Writes into the episode objects themselves, so whoever passed the list sees the
            // changes; the nested class's private fields are reachable from the outer class.
            if (TextUtils.isEmpty(episode.name)) episode.name = name;
            if (TextUtils.isEmpty(episode.hcover)) episode.hcover = hcover;
        }
    }

    @Override
    public int getItemType() {
        // Completion is taken from the first episode alone; the other episodes are not checked.
        boolean complete = ListUtils.isNotEmpty(episodesList) && episodesList.get(0).isComplete();
        if (complete) {
            // Examples: three episodes with the first finished give 3; one finished episode gives
            // 4.
            return episodesList.size() > 1 ? 3 : 4;
        } else {
            // Three unfinished episodes give 2; one unfinished episode, or an empty list, gives 0.
            return episodesList.size() > 1 ? 2 : 0;
        }
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getHcover() {
        return hcover;
    }

    public int getTypeid() {
        return typeid;
    }

    /**
     * 影片的总集数
     */
    public int getEpisodes() {
        return episodes;
    }

    public List<EpisodeDownModel> getEpisodesList() {
        return episodesList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 缓存列表中的一集，带它的缓存任务；已完成的剧集带上观看记录
     */
    public static class EpisodeDownModel extends CacheBaseInfo implements Comparable<EpisodeDownModel> {
        private String mid;
        private String vid;
        private String name;
        private String hcover;
        private int typeid;
        private int episode;
        private Long fileSize;
        private boolean complete;
        private Integer duration;
        private Integer currentPosition;
        /**
         * Built only when the task has a URL; otherwise null.
         */
        private VideoCacheTask taskInfo;

        public EpisodeDownModel(CacheTask task) {
            this.mid = task.getMid();
            this.vid = task.getVid();
            this.name = task.getName();
            this.hcover = task.getCover();
            this.typeid = task.getTypeId() != null ? task.getTypeId() : 0;
            // A missing episode number becomes 0, so such an episode sorts before episode 1.
            this.episode = task.getEpisode() != null ? task.getEpisode() : 0;
            this.fileSize = task.getFileSize();
            // Finished only when both status and file status equal 2; a null in either means
            // unfinished and avoids an unboxing failure.
            this.complete = task.getStatus() != null && task.getStatus() == 2
                    && task.getFileStatus() != null && task.getFileStatus() == 2;
            if (!TextUtils.isEmpty(task.getUrl())) {
                this.taskInfo = VideoDownloadManager.createTaskModel(mid, vid, task.getUrl());
            }
            // The watch record lookup runs only for finished episodes; with no record found,
            // duration and currentPosition stay null.
            if (complete) {
                List<CachedEpisode> records = VideoDownloadManager.getWatchRecordsByVid(mid, vid);
                if (ListUtils.isNotEmpty(records)) {
                    // Only the first record returned is used.
                    this.duration = records.get(0).getDuration();
                    this.currentPosition = records.get(0).getPosition();
                }
            }
        }

        @Override
        public int getItemType() {
            // Finished episodes are row type 5, and all others are 1.
            return complete ? 5 : 1;
        }

        /**
         * 按集数排序
         */
        @Override
        public int compareTo(@NonNull EpisodeDownModel other) {
            // Ascending by episode number, and Integer.compare avoids the overflow that
            // subtracting the two numbers could hit. Example: episode 2 against episode 5 gives a
            // negative result, so 2 comes first.
            return Integer.compare(episode, other.episode);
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

        public int getTypeid() {
            return typeid;
        }

        public int getEpisode() {
            return episode;
        }

        public Long getFileSize() {
            return fileSize;
        }

        public boolean isComplete() {
            return complete;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getCurrentPosition() {
            return currentPosition;
        }

        public VideoCacheTask getTaskInfo() {
            return taskInfo;
        }
    }
}
