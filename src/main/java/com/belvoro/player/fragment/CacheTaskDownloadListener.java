/*
 * Download callback for the cache task screen. Each progress or end event checks whether the
 * fragment is visible. If it is, the matching row is refreshed, or the whole list is reloaded once
 * a task completes. If it is not, the fragment's needRefresh flag is set and the event is
 * otherwise dropped.
 */
package com.belvoro.player.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;

class CacheTaskDownloadListener implements DownloadListener {
    final CacheTaskFragment fragment;

    CacheTaskDownloadListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long totalLength, long currentOffset) {
        if (fragment.isVisible()) {
            if (fragment.adapter != null) {
                // The adapter is looked up by the task id as a string, so the id must match the
                // key the adapter's rows were built with.
                fragment.adapter.locateTask(String.valueOf(task.getTaskId()));
            }
        } else {
            fragment.needRefresh = true;
        }
    }

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        if (fragment.isVisible()) {
            // A completed task reloads the whole list. Any other end cause, such as an error or
            // cancel, only updates that task's row.
            if (cause == EndCause.COMPLETED) {
                fragment.reloadCacheList();
            } else if (fragment.adapter != null) {
                fragment.adapter.locateTask(String.valueOf(task.getTaskId()));
            }
        } else {
            fragment.needRefresh = true;
        }
    }
}
