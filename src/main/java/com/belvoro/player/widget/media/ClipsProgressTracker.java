/*
 * Tracks, per player key, which clip of a short-video list is playing and how far it got, so a
 * list player can pick up where it left off. playClips tags the player, installs the shared
 * completion callback and loads the clip at the record's index. saveProgress stores the current
 * position, and restoreProgress seeks back to it and starts playback when the player is idle.
 * Records are created lazily by getPlayRecord and nothing in this class removes them, so the state
 * outlives each rebind of the same key.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.ListUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import androidx.collection.ArrayMap;

import java.util.List;
import com.blankj.utilcode.util.LogUtils;

/**
 * Desc 记录列表播放剪辑进度
 */
public class ClipsProgressTracker {
    /**
     * 保存每一个播放器的播放进度信息
     */
    private ArrayMap<String, PlayRecord> playRecords = new ArrayMap<>();

    /**
     * 播放完成时切换到下一条剪辑
     */
    private GSYSampleCallBack playCallback = new ClipsPlayCallback(this);

    /**
     * 获取当前播放的位置
     */
    public int getPlayIndex(String playTag) {
        // For an unknown tag a fresh record is created, so this returns 0.
        return getPlayRecord(playTag).playIndex;
    }

    /**
     * 获取播放信息
     */
    public PlayRecord getPlayRecord(String playTag) {
        // The lookup never returns null: a missing tag gets a new record that is stored
        // immediately.
        PlayRecord record = playRecords.get(playTag);
        if (record == null) {
            record = new PlayRecord();
            playRecords.put(playTag, record);
        }
        return record;
    }

    /**
     * 播放小视频列表
     */
    public void playClips(int position, String playTag, List<MovieListItemModel> clips, HomeClipsPlayer player) {
        player.setPlayPosition(position);
        player.setPlayTag(playTag);
        player.setVideoAllCallBack(playCallback);
        // 获取要播放的位置
        PlayRecord record = getPlayRecord(player.getKey());
        if (ListUtils.isNotEmpty(clips)) {
            // 将播放列表缓存起来
            record.clips = clips;
            // If the cached index is out of range the player's URL is left unchanged. For example,
            // a stored index of 3 with a new 2-clip list loads nothing.
            if (record.playIndex < clips.size() && record.playIndex >= 0) {
                // 修改播放地址
                player.setUpLazy(clips.get(record.playIndex).getAddr(), false, null, null, null);
                player.loadCover(clips.get(record.playIndex).getVcover());
            }
        }
    }

    /**
     * 保存进度
     */
    public void saveProgress(HomeClipsPlayer player) {
        PlayRecord record = getPlayRecord(player.getKey());
        // This overwrites any earlier saved value for the key.
        record.currentPosition = player.getCurrentPositionWhenPlaying();
    }

    /**
     * 恢复进度
     */
    public void restoreProgress(HomeClipsPlayer player) {
        int state = player.getCurrentState();
        LogUtils.d(state);
        // Only states -1 and 0 restart playback; a player in any other state is left as it is.
        if (state == -1
                || state == 0) {
            // 还原播放进度，并继续播放
            int currentPosition = getPlayRecord(player.getKey()).currentPosition;
            // A saved position of 0 means the clip starts from the beginning, so no seek is set.
            if (currentPosition > 0) {
                player.setSeekOnStart(currentPosition);
            }
            player.startPlayLogic();
        }
    }

    /**
     * Desc 剪辑列表播放索引记录
     */
    public static class PlayRecord {

        /**
         * 当前播放的剪辑列表
         */
        public List<MovieListItemModel> clips;
        /**
         * 播放的剪辑下标
         */
        public int playIndex = 0;
        /**
         * 播放进度
         */
        public int currentPosition = 0;

        @Override
        public String toString() {
            // Prints only the index and position; the clip list is left out.
            return "PlayInfoRecord{" +
                    "playIndex=" + playIndex +
                    ", currentPosition=" + currentPosition +
                    '}';
        }
    }
}
