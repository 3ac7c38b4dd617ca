/*
 * Callback contract for a video cache task: start, connection, progress and end, each given the
 * task it concerns.
 */
package com.belvoro.player.videocache.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.model.VideoCacheTask;

/**
 * 任务监听接口，通过此listener监听任务所对应的状态变化进度等
 */
public interface DownloadListener {

    void taskStarted(@NonNull VideoCacheTask task);

    void taskConnected(@NonNull VideoCacheTask task);

    void taskProgress(@NonNull VideoCacheTask task, long totalLength, long currentOffset);

    /**
     * cause tells how the task finished; exception may be null.
     */
    void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception exception);
}
