/*
 * Posts a taskConnected notification for one task to that task's own listener; the listener given
 * to the constructor is stored but not called.
 */
package com.belvoro.player.videocache;

import com.belvoro.player.videocache.model.VideoCacheTask;

class TaskConnectRunnable implements Runnable {
    final DownloadDispatcher.DownloadListener listener;
    final VideoCacheTask task;

    TaskConnectRunnable(DownloadDispatcher.DownloadListener listener, VideoCacheTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        task.getListener().taskConnected(task);
    }
}
