/*
 * Holds one taskEnded call, with its cause and exception, so it can be posted and run later. The
 * listener passed in is stored, but run calls the task's own listener instead.
 */
package com.belvoro.player.videocache;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.model.VideoCacheTask;

class EndCauseRunnable implements Runnable {
    final DownloadDispatcher.DownloadListener listener;
    final VideoCacheTask task;
    final EndCause cause;
    final Exception exception;

    EndCauseRunnable(DownloadDispatcher.DownloadListener listener, VideoCacheTask task, EndCause cause,
                     Exception exception) {
        this.listener = listener;
        this.task = task;
        this.cause = cause;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.getListener().taskEnded(task, cause, exception);
    }
}
