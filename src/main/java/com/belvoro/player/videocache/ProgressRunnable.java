/*
 * Holds one progress snapshot, the offset and the total length, so it can be posted and delivered
 * later as taskProgress. The stored listener is not called; run uses the task's own listener.
 */
package com.belvoro.player.videocache;

import com.belvoro.player.videocache.model.VideoCacheTask;

class ProgressRunnable implements Runnable {
    final DownloadDispatcher.DownloadListener listener;
    final VideoCacheTask task;
    final long offset;
    final long totalLength;

    ProgressRunnable(DownloadDispatcher.DownloadListener listener,
                     VideoCacheTask task,
                     long offset,
                     long totalLength) {
        this.listener = listener;
        this.task = task;
        this.offset = offset;
        this.totalLength = totalLength;
    }

    @Override
    public void run() {
        task.getListener().taskProgress(task, offset, totalLength);
    }
}
