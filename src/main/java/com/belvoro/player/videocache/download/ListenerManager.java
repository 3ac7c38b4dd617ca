/*
 * Keeps a map from each task's key to its listeners, and a single proxy listener that tasks are
 * enqueued with. The proxy reads the same map to pass each event to every listener registered for
 * that task's key. Registration and removal are synchronized on the manager. Dispatch works on
 * array copies of the lists. A task's listeners must be added before or while it is enqueued, or
 * they miss its early events.
 */
package com.belvoro.player.videocache.download;

import androidx.annotation.NonNull;

import androidx.collection.ArrayMap;

import com.liulishuo.okdownload.DownloadTask;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.model.VideoCacheTask;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {
    final DownloadListener proxy;
    final ArrayMap<String, ArrayList<DownloadListener>> listeners;

    /**
     * Copies the key's list into a new array so callers walk a snapshot, not the live list;
     * returns null when the key is absent or its list is empty.
     */
    static DownloadListener[] getListeners(VideoCacheTask task, ArrayMap<String, ArrayList<DownloadListener>> listeners) {
        final String key = task.getKey();
        final ArrayList<DownloadListener> listenerList = listeners.get(key);
        if (listenerList != null && listenerList.size() > 0) {
            final DownloadListener[] listenersArray = new DownloadListener[listenerList.size()];
            listenerList.toArray(listenersArray);
            return listenersArray;
        }

        return null;
    }

    public ListenerManager() {
        // One proxy per manager; tasks only ever receive this object, and it finds the real
        // listeners through this manager's map.
        this.proxy = new ListenerProxy(this);
        this.listeners = new ArrayMap<>();
    }

    public synchronized void addListener(@NonNull VideoCacheTask task, @NonNull DownloadListener listener) {
        final String key = task.getKey();
        ArrayList<DownloadListener> listenerList = listeners.get(key);
        if (listenerList == null) {
            listenerList = new ArrayList<>();
            listeners.put(key, listenerList);
        }
        // The same listener added twice under one key is kept once, so it is notified once per
        // event.
        if (!listenerList.contains(listener)) listenerList.add(listener);
    }

    // 从任务上移除该监听者，返回是否移除成功
    public synchronized boolean removeListener(@NonNull VideoCacheTask task, DownloadListener listener) {
        final String key = task.getKey();
        List<DownloadListener> listenerList = listeners.get(key);
        if (listenerList == null) return false;

        boolean removed = listenerList.remove(listener);
        // Drops keys whose lists become empty so the map holds no empty lists.
        if (listenerList.isEmpty()) {
            listeners.remove(key);
        }

        return removed;
    }
    /**
     * 下载队列开始
     */
    public synchronized void onQueueStart(final DownloadTask manager) {

    }

    /**
     * Always enqueues with the proxy, unlike bindListener, which skips the enqueue when a cache
     * already exists.
     */
    public synchronized void attachListener(@NonNull VideoCacheTask task, @NonNull DownloadListener listener) {
        addListener(task, listener);
        task.enqueue(proxy);
    }

    // 该监听者所有映射都被移除（没有了监听者，代表完全监听结束，因此其内部需要清除内存中数据）
    public synchronized void removeFromAll(DownloadListener listener) {
        // Emptied keys are collected first and removed after the loop, because removing from the
        // ArrayMap while walking it by index would shift the indices still to be visited.
        final int size = listeners.size();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            List<DownloadListener> listenerList = listeners.valueAt(i);
            if (listenerList != null) {
                listenerList.remove(listener);
                if (listenerList.isEmpty()) {
                    result.add(listeners.keyAt(i));
                }
            }
        }
        for (String id : result) {
            listeners.remove(id);
        }
    }

    /**
     * 将指定的监听器绑定到指定的任务上；
     */
    public synchronized void bindListener(@NonNull VideoCacheTask task, @NonNull DownloadListener listener) {
        addListener(task, listener);
        // 如果该任务尚无缓存，则以代理监听器启动任务；
        if (!isCached(task)) task.enqueue(proxy);
    }

    /**
     * Counts as cached whenever CacheManager returns any non-null cache for the task.
     */
    boolean isCached(@NonNull VideoCacheTask task) {
        return CacheManager.getInstance().findCache(task) != null;
    }

    // 移除指定任务对应的监听者
    public synchronized void clearTaskListeners(@NonNull VideoCacheTask task) {
        // Removes all listeners for the task's key at once; later proxy events for that task reach
        // no one.
        listeners.remove(task.getKey());
    }

    public DownloadListener getProxy() {
        return proxy;
    }
}
