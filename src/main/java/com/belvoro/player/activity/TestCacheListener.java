/*
 * Receives the stages of a video-cache download for TestActivity: start, connect, progress and
 * end. Each stage is written to the debug log, and none of them changes any state.
 */
package com.belvoro.player.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;

/**
 * Hands each download event to LogUtils.d and nothing more. taskEnded passes the task and cause, but
 * never realCause, which may be null.
 */
class TestCacheListener implements DownloadListener {
    final TestActivity activity;

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {
        // The task is wrapped in an Object array so LogUtils.d receives it as its varargs list.
        LogUtils.d(new Object[]{task});
    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {
        LogUtils.d(new Object[]{task});
    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long totalCached, long totalSize) {
        // The task, cached amount and total size go in as separate arguments. For example, a task
        // at 25 of 100 is logged as the task, 25 and 100.
        LogUtils.d(task, totalCached, totalSize);
    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        LogUtils.d(new Object[]{task, cause});
    }

    TestCacheListener(TestActivity activity) {
        this.activity = activity;
    }
}
