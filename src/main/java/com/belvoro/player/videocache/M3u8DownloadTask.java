/*
 * Downloads one HLS task into the segment cache on the CacheManager executor: execute2 fetches and
 * parses the playlist when needed, then downloadSegments loads the pending segment rows and drains
 * them with a pool of THREAD_COUNT workers. Workers claim segments through nextPendingSegment
 * under lock, save each body through the task's SegmentDatabase, and add its size to
 * downloadedBytes, reporting progress at most every STALL_TIMEOUT_MS. An IOException raised before
 * cancel is kept in error, with later ones overwriting it, and execute2 turns it into an ERROR or
 * COMPLETED end event. cancel and release depend on the cancelled and finished flags.
 */
package com.belvoro.player.videocache;

import android.os.SystemClock;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.videocache.model.M3u8Parser;
import com.belvoro.player.videocache.model.SegmentModel;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Request;
import okhttp3.Response;

public class M3u8DownloadTask implements Runnable {
    /**
     * Minimum interval in milliseconds between progress reports
     */
    public static final int STALL_TIMEOUT_MS = 3000;
    private static final String TAG = "M3U8DownloadTask";

    /**
     * Number of http download workers
     */
    public static final int THREAD_COUNT = 3;


    /**
     * Its URL, directory, file names and key drive every request and path here.
     */
    public VideoCacheTask task;

    /**
     * Index in segments of the most recently claimed segment; -1 before any claim, so the first
     * scan starts at 0. It changes only under lock.
     */
    private volatile int segmentIndex = -1;
    /**
     * Segments already handed out to a worker, read and written under lock.
     */
    private final Set<SegmentModel> claimedSegments = Collections.newSetFromMap(new IdentityHashMap<SegmentModel, Boolean>());
    /**
     * Read by execute2 only after every worker has returned.
     */
    private volatile IOException error;
    private VideoCacheManager cacheManager;
    private List<SegmentModel> segments;
    /**
     * Seeded in downloadSegments as the total size minus the sizes still pending, then raised
     * atomically by each worker, since up to THREAD_COUNT workers add at once.
     */
    private final AtomicLong downloadedBytes = new AtomicLong();
    /**
     * A new pool is built on each downloadSegments call; cancel stops it with interrupts and
     * release with a plain shutdown.
     */
    private ThreadPoolExecutor executor;

    /**
     * Set once by cancel; checked between steps so workers and execute2 stop without reporting.
     */
    private volatile boolean cancelled;
    /**
     * Set by execute2 after the download path returns, even when cancelled; once set, cancel
     * returns false and release can act.
     */
    private volatile boolean finished;

    private final AtomicLong lastUpdateTime = new AtomicLong();
    /**
     * Monitor for segmentIndex and claimedSegments. claimedSegments compares by identity and never
     * has entries removed, so a segment whose request failed is not handed out again in this run.
     */
    final transient Object lock = new Object();


    public M3u8DownloadTask(VideoCacheTask task, VideoCacheManager cacheManager) {
        this.task = task;
        this.cacheManager = cacheManager;
    }

    /**
     * Saves the playlist body to dirPath/fileName, parses it into segment rows for the task key,
     * then fetches the segments. A failed parse or a non-200 reply ends up recorded rather than
     * thrown, so execute2 still reaches its end step.
     */
    private void downloadPlaylist() throws InterruptedException {
        try {
            Request request = new Request.Builder().get().url(task.getUrl()).build();
            Response response = HttpClientHolder.getSharedClient().newCall(request).execute();
            if (response.code() == 200 && null != response.body()) {
                FileIOUtils.writeFileFromIS(task.getDirPath() + File.separator + task.getFileName(),
                        response.body().byteStream());
                // Closed only after the body has been fully written, since closing releases the
                // stream being read.
                response.close();
                if (!M3u8Parser.parseFile(task.getKey(), task.getDirPath() + File.separator + task.getFileName(), cacheManager, task))
                    throw new IOException("m3u8 parse faile!!! " + task.getKey());
                // Reached only after a successful parse, so the rows that downloadSegments reads
                // exist.
                downloadSegments();
            } else {
                response.close();
                throw new ServerException(response.code(), response.request().url().toString());
            }
        } catch (IOException e) {
            recordError(e);
        }
    }

    /**
     * Seeds the counters from the rows not yet COMPLETED, reports start and first progress, then
     * blocks until every worker has returned. InterruptedException from that wait propagates to
     * run.
     */
    private void downloadSegments() throws InterruptedException {
        if (cancelled) return;
        SegmentDatabase cache = cacheManager.getCache(task.getKey());
        if (cache == null) {
            // Without a cache for the key there are no rows to read, so the task is ended with
            // ERROR here and no counters are set.
            CacheManager.getInstance().getDispatcher().getListener().taskEnded(this.task, EndCause.ERROR, new UnsupportedOperationException(task.getIndexName() + " not exit!!!"));
            return;
        }

        SegmentModel model = cache.getLastSegment();
        if (null != model) {
            // The segment id of the row getLastSegment returns is taken as the segment count, and
            // the number after the last "end=" in its key as the total byte size.
            task.setTotalSegments(model.getSegmentId());
            task.setTotalSize(TimeUtils.parseLong(model.getKey().substring(model.getKey().lastIndexOf("end=") + 4)));
        }
        segments = cache.getIncompleteSegments();
        // Nothing left to fetch, so start is reported here, completion is reported by execute2,
        // and no worker pool is created.
        if (ListUtils.isEmpty(segments)) {
            task.setCompletedSegments(task.getTotalSegments());
            task.setDownloadedSize(task.getTotalSize());
            CacheManager.getInstance().getDispatcher().getListener().taskStarted(this.task);
            return;
        }
        // Example: 10 total segments with 4 pending gives 6 completed; a total of 1000 bytes with
        // pending sizes 200 and 300 starts downloadedBytes at 500.
        task.setCompletedSegments(task.getTotalSegments() - segments.size());
        long tmpSize = 0;
        for (int i = 0; i < segments.size(); i++)
            tmpSize += segments.get(i).getSize();
        downloadedBytes.set(task.getTotalSize() - tmpSize);
        task.setDownloadedSize(downloadedBytes.get());
        CacheManager.getInstance().getDispatcher().getListener().taskStarted(this.task);
        // Setting the clock here means the first worker report comes no sooner than
        // STALL_TIMEOUT_MS after this initial report.
        lastUpdateTime.set(SystemClock.uptimeMillis());
        CacheManager.getInstance().getDispatcher().getListener().taskProgress(task, task.getDownloadedSize(), task.getTotalSize());

        // Checked again because cancel may have run during the start callbacks; otherwise a pool
        // would be built after cancel had already tried to shut it.
        if (cancelled) return;
        if (null != executor && !executor.isShutdown()) executor.shutdownNow();
        // Zero core threads and a SynchronousQueue with a maximum of THREAD_COUNT, so each of the
        // THREAD_COUNT submissions below gets its own thread; idle threads end after 60 seconds.
        executor = new ThreadPoolExecutor(0, THREAD_COUNT,
                60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                Util.threadFactory("M3U8 Task " + task.getTaskId(), false));
        List<java.util.concurrent.Future<?>> futures = new ArrayList<>(THREAD_COUNT);
        for (int i = 0; i < THREAD_COUNT; ++i) {
            futures.add(executor.submit(new ReleaseRunnable(this)));
        }
        // Waits on each future in turn; worker failures and cancellation are dropped here, since
        // IOExceptions were already recorded inside downloadWorker.
        for (java.util.concurrent.Future<?> future : futures) {
            if (future.isDone()) continue;
            try {
                future.get();
            } catch (CancellationException | ExecutionException e) {
                // ignored
            }
        }
    }

    private void onTaskFinished() {
        LogUtils.d(TAG, "Task " + task.getTaskId() + " finished!");
        CacheManager.getInstance().taskFinished(this);
    }


    /**
     * Example: with the last report at uptime 10000 ms, a check at 12500 returns false and one at
     * 13000 returns true.
     */
    private boolean shouldReportProgress() {
        long now = SystemClock.uptimeMillis();
        long then = lastUpdateTime.get();
        return now - then >= STALL_TIMEOUT_MS;
    }

    /**
     * Scans forward from the last handed-out index, then wraps to the start, skipping COMPLETED
     * segments and segments already handed out. Returns null when the list is empty or every
     * segment is COMPLETED or handed out.
     */
    private SegmentModel nextPendingSegment() {
        if (ListUtils.isEmpty(segments)) return null;
        synchronized (lock) {
            // Example: with segmentIndex 4 the scan covers 5 to the end, then 0 to 3; index 4 was
            // already claimed.
            for (int i = segmentIndex + 1; i < segments.size(); i++) {
                if (segments.get(i).getStatus() == VideoCacheTaskModel.Status.COMPLETED) continue;
                // add returns false for a segment another worker already holds, so no two workers
                // get the same segment.
                if (!claimedSegments.add(segments.get(i))) continue;
                segmentIndex = i;
                return segments.get(i);
            }
            for (int i = 0; i < segmentIndex; i++) {
                if (segments.get(i).getStatus() == VideoCacheTaskModel.Status.COMPLETED) continue;
                if (!claimedSegments.add(segments.get(i))) continue;
                segmentIndex = i;
                return segments.get(i);
            }
        }
        return null;
    }

    /**
     * Claims segments until none remain, fetching and saving each. The request URL is the segment
     * URL with task.getFileSize() appended. A non-200 reply or any IOException stops only this
     * worker and records the error; the other workers keep going.
     */
    final void downloadWorker() {
        if (cancelled) return;
        try {
            SegmentModel model;
            while (null != (model = nextPendingSegment())) {
                if (cancelled) return;
                Request request = new Request.Builder().get().url(model.getUrl() + task.getFileSize()).build();
                Response response = HttpClientHolder.getSharedClient().newCall(request).execute();
                // Checked after the blocking call because cancel may arrive mid-request; the
                // response is closed before leaving.
                if (cancelled) {
                    response.close();
                    return;
                }
                if (response.code() == 200 && null != response.body()) {
                    cacheManager.getCache(task.getKey()).saveSegment(model.getKey(), response.body().bytes());
                    response.close();
                    // Marked only after saveSegment returned, so a failed write leaves the segment
                    // not COMPLETED in this list.
                    model.setStatus(VideoCacheTaskModel.Status.COMPLETED);
                } else {
                    response.close();
                    throw new ServerException(response.code(), response.request().url().toString());
                }
                // Adds the segment's stored size, not the number of bytes received.
                task.setDownloadedSize(downloadedBytes.addAndGet(model.getSize()));
                if (shouldReportProgress()) {
                    lastUpdateTime.set(SystemClock.uptimeMillis());
                    CacheManager.getInstance().getDispatcher().getListener().taskProgress(task, task.getDownloadedSize(), task.getTotalSize());
                }
            }
        } catch (IOException e) {
            recordError(e);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Acts only once finished: removes the task and its cache from the managers and drops the pool
     * and segment list. cacheManager is null afterwards, so the object must not be run again.
     */
    public void release() {
        if (!finished) return;
        CacheManager.getInstance().removeTask(task);
        cacheManager.removeCache(task.getKey());
        cacheManager = null;
        if (null != executor) {
            if (!executor.isShutdown()) executor.shutdown();
            executor = null;
        }
        if (null != segments) {
            segments.clear();
            segments = null;
        }
    }

    /**
     * There are three paths. If the task has its stored sign (getFileSize) and both files and
     * segment rows exist, only segments are fetched. If the files and rows exist but the sign is
     * missing, the playlist is fetched and parsed again to get it. Otherwise the index and cache are discarded and
     * everything starts fresh.
     */
    private void execute2() throws InterruptedException {
        CacheManager.getInstance().getDispatcher().getListener().taskConnected(this.task);
        File playlist = new File(task.getDirPath(), task.getFileName());
        File index = new File(task.getDirPath(), task.getIndexName());
        if (task.hasFileSize() && playlist.exists() && index.exists() && cacheManager.getCache(task.getKey()).hasSegment()) {
            downloadSegments();
        } else if (playlist.exists() && index.exists() && cacheManager.getCache(task.getKey()).hasSegment()) {
            downloadPlaylist();
        } else {
            // Drops the index file and the cache entry so that stale rows are not reused once the
            // playlist is parsed again.
            index.delete();
            cacheManager.removeCache(task.getKey());
            downloadPlaylist();
        }

        // Set before the cancel check so a cancelled task still counts as finished for release; a
        // cancelled task gets no taskEnded from here.
        finished = true;
        if (cancelled) return;
        if (null != error) {
            CacheManager.getInstance().getDispatcher().getListener().taskEnded(this.task, EndCause.ERROR, error);
        } else {
            CacheManager.getInstance().getDispatcher().getListener().taskEnded(this.task, EndCause.COMPLETED, null);
        }
    }

    public void start() {
        CacheManager.getInstance().getExecutor().execute(this);
    }

    @Override
    public void run() {
        try {
            execute2();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ignoreError(e);
        } finally {
            // In finally so CacheManager learns the task ended on every path, including
            // interruption and runtime exceptions.
            onTaskFinished();
        }
    }

    /**
     * The check and set are synchronized so only one caller wins; it returns false when already
     * cancelled or finished. shutdownNow then interrupts running workers, and each also stops at
     * its next cancelled check.
     */
    public boolean cancel() {
        synchronized (this) {
            if (cancelled) return false;
            if (finished) return false;
            cancelled = true;
        }
        CacheManager.getInstance().cancelTask(M3u8DownloadTask.this);
        if (null != executor && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        return true;
    }

    public boolean matchesTask(VideoCacheTask otherTask) {
        return task.equals(otherTask);
    }

    /**
     * Errors arriving after cancel are dropped, so a cancelled task never reports a failure caused
     * by its own interruption.
     */
    private void recordError(IOException ex) {
        if (cancelled) return;
        error = ex;
    }

    private void ignoreError(Exception ex) {
    }

}
