/*
 * Derives a cache task's status from CacheManager's queue and from its files and segment rows; the
 * disk test needs the stored sign, the playlist file and the index file, then asks the task's
 * SegmentDatabase whether every row is complete.
 */
package com.belvoro.player.videocache;

import androidx.annotation.NonNull;

import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;

import java.io.File;

public class TaskStatus {

    /**
     * Pending and running take precedence. Otherwise a parsed task (sign stored) with both files is COMPLETED
     * only if every row is complete, or CANCEL if not. Anything else is UNKNOWN.
     */
    public static VideoCacheTaskModel.Status getTaskStatus(@NonNull VideoCacheTask task) {
        VideoCacheTaskModel.Status status = VideoCacheTaskModel.Status.UNKNOWN;
        // A missing cache for the key counts as CANCEL, not UNKNOWN.
        if (task.hasFileSize() && new File(task.getDirPath(), task.getFileName()).exists() && new File(task.getDirPath(), task.getIndexName()).exists()) {
            SegmentDatabase cache = CacheManager.getInstance().getVideoCacheManager().getCache(task.getKey());
            if (null != cache && cache.isAllCompleted()) {
                status = VideoCacheTaskModel.Status.COMPLETED;
            } else {
                status = VideoCacheTaskModel.Status.CANCEL;
            }
        }
        if (CacheManager.getInstance().isPending(task)) {
            return VideoCacheTaskModel.Status.PENDING;
        } else if (CacheManager.getInstance().isRunning(task)) {
            return VideoCacheTaskModel.Status.RUNNING;
        } else {
            return status;
        }
    }

    /**
     * Same disk test as getTaskStatus without the queue state; false when the cache is missing.
     */
    public static boolean isTaskCompleted(@NonNull VideoCacheTask task) {
        if (task.hasFileSize() && new File(task.getDirPath(), task.getFileName()).exists() && new File(task.getDirPath(), task.getIndexName()).exists()) {
            SegmentDatabase cache = CacheManager.getInstance().getVideoCacheManager().getCache(task.getKey());
            if (null != cache && cache.isAllCompleted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when CacheManager.findTask returns an entry for the task.
     */
    public static boolean isTaskQueued(@NonNull VideoCacheTask task) {
        return null != CacheManager.getInstance().findTask(task);
    }

}
