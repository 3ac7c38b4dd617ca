/*
 * Every task in the collection gets taskEnded with ERROR and the same shared exception, through
 * its own listener; the dispatcher field is stored but not read.
 */
package com.belvoro.player.videocache;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.model.VideoCacheTask;

import java.util.Collection;

/**
 * 错误结果(ERROR)回调，通知所有相关任务的监听器
 */
class ErrorDispatchRunnable implements Runnable {
    final DownloadDispatcher dispatcher;
    final Collection tasks;
    final Exception exception;

    ErrorDispatchRunnable(DownloadDispatcher dispatcher, Collection tasks, Exception exception) {
        this.dispatcher = dispatcher;
        this.tasks = tasks;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Each element is cast to VideoCacheTask, so the collection must hold only tasks.
        for (Object task : tasks) {
            ((VideoCacheTask) task).getListener().taskEnded((VideoCacheTask) task, EndCause.ERROR, exception);
        }
    }
}
