/*
 * Abstract base with empty start and progress callbacks, so subclasses need only implement
 * taskConnected and taskEnded.
 */
package com.belvoro.player.videocache.download;

import androidx.annotation.NonNull;

import com.belvoro.player.videocache.model.VideoCacheTask;

public abstract class ListenerAdapter implements DownloadListener {
    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, final long totalLength, final long currentOffset) {

    }
}
