/*
 * When a clip finishes, advances that player's shared PlayRecord to the next clip and resets its
 * saved position, so the next playClips call loads the following clip.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.utils.ListUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class ClipsPlayCallback extends GSYSampleCallBack {
    final ClipsProgressTracker tracker;

    ClipsPlayCallback(ClipsProgressTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // 播放剪辑列表跳转到下一条记录
        String playTag = ((HomeClipsPlayer) objects[1]).getKey();
        // objects[1] must be a HomeClipsPlayer; its key selects the same record that playClips and
        // saveProgress use.
        ClipsProgressTracker.PlayRecord record = tracker.getPlayRecord(playTag);
        // At the last clip the index stays where it is. For example, with 3 clips at index 2, 3 <
        // 3 is false, so nothing changes.
        if (ListUtils.isNotEmpty(record.clips) && record.playIndex + 1 < record.clips.size()) {
            record.playIndex++;
            record.currentPosition = 0;
        }
    }
}
