/*
 * Queues and runs m3u8 cache downloads on a singleton. startTasks either ends each request at once
 * through DownloadDispatcher (completed, same key busy, or same file busy) or queues a new
 * M3u8DownloadTask in readyCalls. promoteCalls moves queued calls into runningCalls and starts
 * them while fewer than MAX_RUNNING_COUNT are running, and taskFinished frees a slot and promotes
 * again. Both lists are read and changed only while holding the lock on this, while dispatcher
 * notices and cancel calls are made outside it.
 */
package com.belvoro.player.videocache;

import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvoro.player.config.App;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.liulishuo.okdownload.core.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * m3u8 缓存任务调度
 * 最多同时运行 MAX_RUNNING_COUNT 个任务，其余排队；任务结束后依次启动排队的任务
 */
public class CacheManager {

    /**
     * 缓存根目录，播放列表、分片索引库和分片文件都按 url 的路径存放在它下面
     */
    public static final String CACHE_PATH = DirectoryUtil.getDirPath(App.getInstance(), "videoDown", Environment.DIRECTORY_DOWNLOADS);

    /**
     * Example: with 2 calls running and 3 new tasks queued, promoteCalls starts one, leaving 3
     * running and 2 waiting.
     */
    static final int MAX_RUNNING_COUNT = 3;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile CacheManager instance;

    private final VideoCacheManager videoCacheManager = new VideoCacheManager();
    private final DownloadDispatcher dispatcher = new DownloadDispatcher();
    /**
     * The list is copy-on-write, so listeners can be added or removed while another thread
     * iterates it.
     */
    private final List<DownloadListener> taskListeners = new CopyOnWriteArrayList<>();
    private final List<M3u8DownloadTask> readyCalls = new ArrayList<>();
    private final List<M3u8DownloadTask> runningCalls = new ArrayList<>();
    private ExecutorService executor;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public VideoCacheManager getVideoCacheManager() {
        return videoCacheManager;
    }

    public DownloadDispatcher getDispatcher() {
        return dispatcher;
    }

    List<DownloadListener> getTaskListeners() {
        return taskListeners;
    }

    /**
     * 监听所有任务的状态，回调在主线程
     */
    public void addTaskListener(@NonNull DownloadListener listener) {
        if (!taskListeners.contains(listener)) taskListeners.add(listener);
    }

    public void removeTaskListener(DownloadListener listener) {
        taskListeners.remove(listener);
    }

    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // With no core threads and a SynchronousQueue, each task runs on an idle thread or a
            // new one, the thread count is unbounded, and idle threads end after 60 seconds. The
            // pool is created lazily under the lock, so only one ever exists.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), Util.threadFactory("M3U8 Cache", false));
        }
        return executor;
    }

    /**
     * 已有该任务的缓存库时返回它，否则为 null
     */
    @Nullable
    public SegmentDatabase findCache(@NonNull VideoCacheTask task) {
        return videoCacheManager.getCache(task.getKey());
    }

    public void startTask(@NonNull VideoCacheTask task) {
        startTasks(new VideoCacheTask[]{task});
    }

    /**
     * 已完成的任务直接以 COMPLETED 结束，同一任务或同一文件正在排队/运行时以 SAME_TASK_BUSY/FILE_BUSY 结束，
     * 其余加入队列
     */
    public void startTasks(@NonNull VideoCacheTask[] tasks) {
        List<VideoCacheTask> completed = new ArrayList<>();
        List<VideoCacheTask> busy = new ArrayList<>();
        List<VideoCacheTask> fileBusy = new ArrayList<>();
        synchronized (this) {
            for (VideoCacheTask task : tasks) {
                // The checks run in this order, so a completed task ends as COMPLETED even if a
                // call for it is queued, and forceReload skips only that first check. New calls
                // land in readyCalls before promotion, so a second entry with the same key in the
                // same array is found by findCall and ends as SAME_TASK_BUSY.
                if (!task.isForceReload() && TaskStatus.isTaskCompleted(task)) {
                    completed.add(task);
                } else if (findCall(task.getKey()) != null) {
                    busy.add(task);
                } else if (isFileBusy(task)) {
                    fileBusy.add(task);
                } else {
                    readyCalls.add(new M3u8DownloadTask(task, videoCacheManager));
                }
            }
            // Promotion runs once, after the whole array is queued and still under the lock.
            promoteCalls();
        }
        if (!completed.isEmpty() || !busy.isEmpty() || !fileBusy.isEmpty()) {
            dispatcher.endTasks(completed, busy, fileBusy);
        }
    }

    public boolean cancelTask(@NonNull VideoCacheTask task) {
        M3u8DownloadTask call;
        synchronized (this) {
            call = findCall(task.getKey());
        }
        // The call is found under the lock but cancelled outside it. The result is false when no
        // uncancelled call has this key, or when cancel returns false.
        return call != null && call.cancel();
    }

    public void cancelTasks(@NonNull VideoCacheTask[] tasks) {
        for (VideoCacheTask task : tasks) {
            cancelTask(task);
        }
    }

    /**
     * 暂停任务：取消正在运行的任务，includePending 时排队中的也一起取消
     */
    public void pauseAll(boolean includePending) {
        List<M3u8DownloadTask> calls;
        synchronized (this) {
            // The calls are snapshotted under the lock and cancelled after it is released, so the
            // lists are not iterated while cancel runs.
            calls = new ArrayList<>(runningCalls);
            if (includePending) calls.addAll(readyCalls);
        }
        for (M3u8DownloadTask call : calls) {
            call.cancel();
        }
    }

    /**
     * M3u8DownloadTask 被取消时调用：移出队列并通知 CANCELED
     */
    void cancelTask(@NonNull M3u8DownloadTask call) {
        synchronized (this) {
            // 未开始的任务不会再运行，运行中的任务由 taskFinished 移除
            readyCalls.remove(call);
        }
        dispatcher.endTasksWithCanceled(Collections.singletonList(call.task));
    }

    void taskFinished(@NonNull M3u8DownloadTask call) {
        synchronized (this) {
            runningCalls.remove(call);
            // Release happens before promotion, so the freed slot is filled in the same locked
            // step.
            call.release();
            promoteCalls();
        }
    }

    synchronized void removeTask(@NonNull VideoCacheTask task) {
        // Iterating backward keeps the indexes valid during removal. Every call matching the task
        // is removed, cancelled or not.
        for (int i = readyCalls.size() - 1; i >= 0; i--) {
            if (readyCalls.get(i).matchesTask(task)) readyCalls.remove(i);
        }
        for (int i = runningCalls.size() - 1; i >= 0; i--) {
            if (runningCalls.get(i).matchesTask(task)) runningCalls.remove(i);
        }
    }

    public synchronized boolean isPending(@NonNull VideoCacheTask task) {
        for (M3u8DownloadTask call : readyCalls) {
            if (call.matchesTask(task)) return true;
        }
        return false;
    }

    public synchronized boolean isRunning(@NonNull VideoCacheTask task) {
        for (M3u8DownloadTask call : runningCalls) {
            // Unlike isPending, this check ignores cancelled calls.
            if (call.matchesTask(task) && !call.isCancelled()) return true;
        }
        return false;
    }

    /**
     * 是否还有排队或运行中（未结束、未取消）的任务
     */
    public synchronized boolean hasActiveTasks() {
        for (M3u8DownloadTask call : runningCalls) {
            // A ready call counts whatever its state; a running one counts only if it is neither
            // cancelled nor finished.
            if (!call.isCancelled() && !call.isFinished()) return true;
        }
        return !readyCalls.isEmpty();
    }

    /**
     * 按去掉参数的 url 查找排队或运行中的任务
     */
    @Nullable
    public synchronized VideoCacheTask findTask(String key) {
        // This method is synchronized because findCall reads both lists without taking the lock
        // itself.
        M3u8DownloadTask call = findCall(key);
        return call != null ? call.task : null;
    }

    @Nullable
    public VideoCacheTask findTask(@NonNull VideoCacheTask task) {
        return findTask(task.getKey());
    }

    private M3u8DownloadTask findCall(String key) {
        for (M3u8DownloadTask call : readyCalls) {
            // Ready calls are searched before running ones. Cancelled calls are skipped, so a key
            // whose call was cancelled can be started again.
            if (call.task.getKey().equals(key) && !call.isCancelled()) return call;
        }
        for (M3u8DownloadTask call : runningCalls) {
            if (call.task.getKey().equals(key) && !call.isCancelled()) return call;
        }
        return null;
    }

    /**
     * 不同 url 但保存到同一个播放列表文件
     */
    private boolean isFileBusy(VideoCacheTask task) {
        // File.equals compares path names as written, so two spellings of the same file are not
        // treated as one.
        File file = new File(task.getDirPath(), task.getFileName());
        List<M3u8DownloadTask> calls = new ArrayList<>(readyCalls);
        calls.addAll(runningCalls);
        for (M3u8DownloadTask call : calls) {
            if (!call.isCancelled() && file.equals(new File(call.task.getDirPath(), call.task.getFileName()))) {
                return true;
            }
        }
        return false;
    }

    private void promoteCalls() {
        // This runs only under the lock; each moved call starts right away, in queue order.
        while (runningCalls.size() < MAX_RUNNING_COUNT && !readyCalls.isEmpty()) {
            M3u8DownloadTask call = readyCalls.remove(0);
            runningCalls.add(call);
            call.start();
        }
    }
}
