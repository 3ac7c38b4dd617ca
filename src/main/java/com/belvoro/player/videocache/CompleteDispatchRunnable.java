/*
 * Reports the end of three task groups in one pass. Each task's own listener gets taskEnded with
 * COMPLETED for completedTasks, SAME_TASK_BUSY for busyTasks and FILE_BUSY for fileBusyTasks,
 * always with a null exception.
 */
package com.belvoro.player.videocache;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.model.VideoCacheTask;

import java.util.Collection;

class CompleteDispatchRunnable implements Runnable {
    final DownloadDispatcher dispatcher;
    final Collection completedTasks;
    final Collection busyTasks;
    final Collection fileBusyTasks;

    CompleteDispatchRunnable(final DownloadDispatcher dispatcher,
                             Collection completedTasks,
                             Collection busyTasks,
                             Collection fileBusyTasks) {
        this.dispatcher = dispatcher;
        this.completedTasks = completedTasks;
        this.busyTasks = busyTasks;
        this.fileBusyTasks = fileBusyTasks;
    }

    @Override
    public void run() {
        // The groups are walked in this fixed order, so every completion is delivered before any
        // busy notice; an empty collection just skips its loop, and each element is cast to
        // VideoCacheTask.
        for (Object completedTask : completedTasks) {
            ((VideoCacheTask) completedTask).getListener().taskEnded((VideoCacheTask) completedTask, EndCause.COMPLETED, null);
        }

        for (Object o : busyTasks) {
            ((VideoCacheTask) o).getListener().taskEnded((VideoCacheTask) o, EndCause.SAME_TASK_BUSY, null);
        }

        for (Object fileBusyTask : fileBusyTasks) {
            ((VideoCacheTask) fileBusyTask).getListener().taskEnded((VideoCacheTask) fileBusyTask, EndCause.FILE_BUSY, null);
        }

    }
}
