/*
 * Moves download-task callbacks onto the main thread through one main-looper Handler. For each
 * event it posts one runnable per global listener from
 * CacheManager.getInstance().getTaskListeners(), then one runnable for the task's own listener if
 * the task has one. Both queue on the same Handler at the same delay, so a task's global
 * notifications run before its own. endTasks and endTasksWithCanceled end whole batches with fixed
 * causes. They notify global listeners task by task, then post a single runnable that carries only
 * the tasks that have a listener.
 */
package com.belvoro.player.videocache;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvoro.player.videocache.model.VideoCacheTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 把下载线程上的任务回调转到主线程：先通知 CacheManager 上注册的全局监听，再通知任务自己的监听
 */
public class DownloadDispatcher {
    /**
     * Shared with the listener, so every post from either class lands in one queue and keeps the
     * global-before-task order.
     */
    private final Handler uiHandler;
    private final DownloadListener listener;

    DownloadDispatcher() {
        uiHandler = new Handler(Looper.getMainLooper());
        listener = new DownloadListener(uiHandler);
    }

    public DownloadListener getListener() {
        return listener;
    }

    /**
     * Each group gets its own cause. For example, one completed task with a listener and one
     * file-busy task without one give global listeners two taskEnded posts, and the runnable gets
     * a one-item completed list and two empty lists.
     */
    void endTasks(@NonNull Collection<VideoCacheTask> completedTasks,
                  @NonNull Collection<VideoCacheTask> sameTaskBusyTasks,
                  @NonNull Collection<VideoCacheTask> fileBusyTasks) {
        for (VideoCacheTask task : completedTasks) listener.notifyGlobal(task, EndCause.COMPLETED, null);
        for (VideoCacheTask task : sameTaskBusyTasks) listener.notifyGlobal(task, EndCause.SAME_TASK_BUSY, null);
        for (VideoCacheTask task : fileBusyTasks) listener.notifyGlobal(task, EndCause.FILE_BUSY, null);
        // withListener builds new lists on the calling thread, so later changes to the input
        // collections do not reach the runnable.
        uiHandler.post(new CompleteDispatchRunnable(this, withListener(completedTasks),
                withListener(sameTaskBusyTasks), withListener(fileBusyTasks)));
    }

    void endTasksWithCanceled(@NonNull Collection<VideoCacheTask> canceledTasks) {
        for (VideoCacheTask task : canceledTasks) listener.notifyGlobal(task, EndCause.CANCELED, null);
        uiHandler.post(new CancelDispatchRunnable(this, withListener(canceledTasks)));
    }

    /**
     * 没有设置监听的任务不分发
     */
    private static Collection<VideoCacheTask> withListener(Collection<VideoCacheTask> tasks) {
        // Empty input gives an empty list, never null.
        List<VideoCacheTask> result = new ArrayList<>();
        for (VideoCacheTask task : tasks) {
            if (task.getListener() != null) result.add(task);
        }
        return result;
    }

    public static class DownloadListener implements com.belvoro.player.videocache.download.DownloadListener {
        private final Handler uiHandler;

        DownloadListener(Handler uiHandler) {
            this.uiHandler = uiHandler;
        }

        /**
         * The global listener collection is read when this is called, so a listener registered
         * afterwards gets no post for this event.
         */
        void notifyGlobal(final VideoCacheTask task, final EndCause cause, final Exception exception) {
            for (final com.belvoro.player.videocache.download.DownloadListener global : CacheManager.getInstance().getTaskListeners()) {
                uiHandler.post(() -> global.taskEnded(task, cause, exception));
            }
        }

        @Override
        public void taskStarted(@NonNull final VideoCacheTask task) {
            for (final com.belvoro.player.videocache.download.DownloadListener global : CacheManager.getInstance().getTaskListeners()) {
                uiHandler.post(() -> global.taskStarted(task));
            }
            // The task's own listener is checked on the calling thread, and its runnable is posted
            // after every global post for this event.
            if (task.getListener() != null) uiHandler.post(new TaskStartRunnable(this, task));
        }

        @Override
        public void taskConnected(@NonNull final VideoCacheTask task) {
            for (final com.belvoro.player.videocache.download.DownloadListener global : CacheManager.getInstance().getTaskListeners()) {
                uiHandler.post(() -> global.taskConnected(task));
            }
            if (task.getListener() != null) uiHandler.post(new TaskConnectRunnable(this, task));
        }

        @Override
        public void taskProgress(@NonNull final VideoCacheTask task, final long currentOffset, final long totalLength) {
            for (final com.belvoro.player.videocache.download.DownloadListener global : CacheManager.getInstance().getTaskListeners()) {
                uiHandler.post(() -> global.taskProgress(task, currentOffset, totalLength));
            }
            if (task.getListener() != null) uiHandler.post(new ProgressRunnable(this, task, currentOffset, totalLength));
        }

        @Override
        public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception exception) {
            // Uses the same global path as the batch methods, then adds the task's own end
            // runnable when it has a listener.
            notifyGlobal(task, cause, exception);
            if (task.getListener() != null) uiHandler.post(new EndCauseRunnable(this, task, cause, exception));
        }
    }
}
