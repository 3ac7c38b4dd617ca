/*
 * Fans out task events: for each callback it snapshots the listeners registered under the task's
 * key in its manager and forwards the same arguments to each in turn, skipping null entries. When
 * the key has no listeners the event is dropped. The snapshot means a listener that removes itself
 * mid-dispatch still receives the current event but none after it.
 */
package com.belvoro.player.videocache.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.videocache.model.VideoCacheTask;

/**
 * 多任务监听代理
 * 在这里做了简单的抽象代理，将监听到的任务回调分发给该任务在{@link ListenerManager}中注册的每一个监听器进行处理；
 */
class ListenerProxy implements DownloadListener {
    /**
     * Owning manager; its package-private listeners map is read directly on every callback.
     */
    final ListenerManager manager;

    ListenerProxy(ListenerManager manager) {
        this.manager = manager;
    }

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {
        // getListeners returns null for no listeners, hence the early return before the loop.
        DownloadListener[] listeners = ListenerManager.getListeners(task, manager.listeners);
        if (listeners == null) return;
        for (DownloadListener listener : listeners) {
            if (listener == null) continue;
            listener.taskStarted(task);
        }
    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {
        DownloadListener[] listeners = ListenerManager.getListeners(task, manager.listeners);
        if (listeners == null) return;
        for (DownloadListener listener : listeners) {
            if (listener == null) continue;
            listener.taskConnected(task);
        }
    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long totalLength, long currentOffset) {
        DownloadListener[] listeners = ListenerManager.getListeners(task, manager.listeners);
        if (listeners == null) return;
        for (DownloadListener listener : listeners) {
            if (listener == null) continue;
            listener.taskProgress(task, totalLength, currentOffset);
        }
    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception exception) {
        DownloadListener[] listeners = ListenerManager.getListeners(task, manager.listeners);
        if (listeners == null) return;
        for (DownloadListener listener : listeners) {
            if (listener == null) continue;
            listener.taskEnded(task, cause, exception);
        }
    }
}
