/*
 * Runnable that tells every task in the collection, through that task's own listener, that it
 * ended with CANCELED and no exception; the dispatcher field is stored but run does not read it.
 */
package com.belvoro.player.videocache;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.model.VideoCacheTask;

import java.util.Collection;

class CancelDispatchRunnable implements Runnable {
    final DownloadDispatcher dispatcher;
    final Collection canceledTasks;

    CancelDispatchRunnable(DownloadDispatcher dispatcher, Collection canceledTasks) {
        this.dispatcher = dispatcher;
        this.canceledTasks = canceledTasks;
    }

    @Override
    public void run() {
        // Elements are cast to VideoCacheTask, so any other element type throws and stops the
        // loop.
        for (Object task : canceledTasks) {
            ((VideoCacheTask) task).getListener().taskEnded((VideoCacheTask) task, EndCause.CANCELED, null);
        }
    }
}
