/*
 * Describes one cached playlist download, identified by its URL without the query. findOrCreate
 * first asks CacheManager for an existing task, then tries a stored task model, restoring counters
 * from the segment cache. Failing that, it builds paths from the URL and stores a new model.
 * register and enqueue hand the task to CacheManager, and enqueue first stores the listener on the
 * task for it to use. Tags live in a lazily created SparseArray guarded by the task's monitor.
 */
package com.belvoro.player.videocache.model;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.NetworkUtils;

import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.CacheTaskDatabase;
import com.belvoro.player.videocache.SegmentDatabase;
import com.belvoro.player.videocache.download.DownloadListener;

import java.io.File;
import java.util.List;

public class VideoCacheTask {
    private int taskId;
    private String url;
    /**
     * Query-stripped URL; equals compares tasks by it, and ListenerManager files listeners under
     * it.
     */
    private String key;
    private String fileName;
    private String dirPath;
    private String indexName;
    /**
     * Set by M3u8Parser to the text after "&type=mpegts" on the last segment line; hasFileSize
     * checks that it is non-empty.
     */
    private String fileSize;
    @Deprecated
    private VideoCacheTaskModel.Status status;
    @Deprecated
    private boolean flag;

    /**
     * volatile, so a listener written by enqueue or enqueueAll is visible to threads reading
     * getListener.
     */
    private volatile DownloadListener listener;
    private volatile SparseArray<Object> tags;

    private int totalSegments, completedSegments;
    private long totalSize, downloadedSize;
    private boolean forceReload = false;

    public VideoCacheTask(String url) {
        this.url = url;
    }

    /**
     * Chainable; putting a tag under an existing key replaces the old one.
     */
    public synchronized VideoCacheTask setTag(int key, Object tag) {
        if (tags == null) {
            synchronized (VideoCacheTask.this) {
                if (tags == null) tags = new SparseArray<>();
            }
        }

        tags.put(key, tag);
        return this;
    }

    public synchronized void removeTag(int key) {
        if (tags != null) tags.remove(key);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    /**
     * The same object is always equal; other tasks are equal when their keys match, which needs
     * this task's key to be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && super.equals(obj)) return true;
        if (obj instanceof VideoCacheTask) {
            String otherKey = ((VideoCacheTask) obj).getKey();
            if (key.equals(otherKey)) return true;
        }
        return false;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setTotalSegments(int totalSegments) {
        this.totalSegments = totalSegments;
    }

    public int getTotalSegments() {
        return totalSegments;
    }

    public void setCompletedSegments(int completedSegments) {
        this.completedSegments = completedSegments;
    }

    public int getCompletedSegments() {
        return completedSegments;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean hasFileSize() {
        return !TextUtils.isEmpty(fileSize);
    }

    public boolean isForceReload() {
        return forceReload;
    }

    @Deprecated
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Deprecated
    public VideoCacheTaskModel.Status getStatus() {
        return status;
    }

    public synchronized Object getTag(int key) {
        return tags == null ? null : tags.get(key);
    }

    @Deprecated
    public void setStatus(VideoCacheTaskModel.Status status) {
        this.status = status;
    }

    /**
     * downloadedSize divided by totalSize, or 0 while totalSize is unknown; 250 of 1000 gives
     * 0.25.
     */
    public float getProgress() {
        return this.totalSize > 0 ? this.downloadedSize * 1.0f / this.totalSize : 0.f;
    }

    /**
     * Starts the task with the listener already set, whereas enqueue sets a new one first.
     */
    public void register() {
        CacheManager.getInstance().startTask(this);
    }

    /**
     * Stops the task if it is queued or running; its segments stay for a later start.
     */
    public boolean cancel() {
        return CacheManager.getInstance().cancelTask(this);
    }

    /**
     * True on a mobile network while the Wi-Fi-only cache setting (player_setting_cache, on by
     * default) holds the task.
     */
    public boolean isPausedByMobileNetwork() {
        return NetworkUtils.isMobileData() && new Preferences().openDefaultPrefs("VideoPlayerSetting")
                .getBooleanWithDefault("player_setting_cache", true);
    }

    public VideoCacheTask setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
        return this;
    }

    public static String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new UnsupportedOperationException("url is empty!!!");
        }
        int index = url.indexOf('?');
        if (index == -1) {
            return url;
        } else {
            return url.substring(0, index);
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadListener getListener() {
        return this.listener;
    }

    /**
     * The listener must be stored before startTask, since CacheManager receives only the task.
     */
    public void enqueue(DownloadListener listener) {
        this.listener = listener;
        CacheManager.getInstance().startTask(this);
    }

    public static VideoCacheTask findOrCreate(String url) {
        // URLs that differ only in their query resolve to the same key and therefore the same
        // task.
        String key = stripQuery(url);
        // An in-memory task wins; the database is consulted only when CacheManager has none.
        VideoCacheTask task = CacheManager.getInstance().findTask(key);
        if (task == null) {
            task = new VideoCacheTask(url);
            task.setKey(key);
            CacheTaskDatabase database = CacheManager.getInstance().getVideoCacheManager().getDatabase();
            VideoCacheTaskModel model = database.queryTaskModel(key);
            // A stored model restores ids, paths and fileSize, and progress is then rebuilt from
            // the segment cache.
            if (model != null) {
                task.setTaskId(model.getTaskId());
                task.setFileName(model.getFileName());
                task.setDirPath(model.getDirPath());
                task.setIndexName(model.getIndexName());
                task.setFileSize(model.getFileSize());
                restoreProgress(task);
            } else {
                // Names come from the URL path under CacheManager.CACHE_PATH: dirPath is the
                // parent directory, fileName the playlist, and indexName the playlist name with
                // ".m3u8" replaced by ".db".
                Uri uri = Uri.parse(key);
                File file = new File(CacheManager.CACHE_PATH + uri.getPath());
                task.setDirPath(file.getParent());
                task.setFileName(file.getName());
                task.setIndexName(file.getName().replaceAll(".m3u8", ".db"));
                model = new VideoCacheTaskModel();
                model.setUrl(task.getKey());
                model.setFileName(task.getFileName());
                model.setDirPath(task.getDirPath());
                model.setIndexName(task.getIndexName());

                // The id is read back by key after the insert, so it is whatever the database
                // assigned.
                database.insertTaskModel(model);
                task.setTaskId(database.queryTaskId(task.getKey()));
            }
        }
        return task;
    }

    /**
     * Takes the segment count from the last stored segment's id and the total size from the number
     * after "end=" in its key. The local downloadedSize sums the sizes of segments still
     * incomplete, which is then subtracted from the total. Example: last key "start=900&end=1000"
     * and two incomplete segments of 100 and 200 give total 1000, completed total minus 2,
     * downloaded 700.
     */
    private static void restoreProgress(VideoCacheTask task) {
        if (TextUtils.isEmpty(task.getKey())) return;

        SegmentDatabase cache = CacheManager.getInstance().getVideoCacheManager().getCache(task.getKey());
        if (cache == null) return;

        SegmentModel lastSegment = cache.getLastSegment();
        if (lastSegment != null) {
            task.setTotalSegments(lastSegment.getSegmentId());
            // Index just past the last "end="; "start=900&end=1000" yields "1000".
            int fromIndex = lastSegment.getKey().lastIndexOf("end=") + 4;
            task.setTotalSize(TimeUtils.parseLong(lastSegment.getKey().substring(fromIndex)));
        }

        long downloadedSize = 0L;
        List<SegmentModel> segments = cache.getIncompleteSegments();
        // No incomplete segments means everything is done, so completed and downloaded equal the
        // totals.
        if (ListUtils.isEmpty(segments)) {
            task.setCompletedSegments(task.getTotalSegments());
            task.setDownloadedSize(task.getTotalSize());
        } else {
            task.setCompletedSegments(task.getTotalSegments() - segments.size());
            for (int i = 0; i < segments.size(); i++) {
                downloadedSize += segments.get(i).getSize();
            }
            task.setDownloadedSize(task.getTotalSize() - downloadedSize);
        }
    }

    /**
     * Sets the field directly on each task, then makes one startTasks call, so all the tasks share
     * this listener.
     */
    public static void enqueueAll(VideoCacheTask[] tasks, DownloadListener listener) {
        // 为每个任务设置监听者；
        for (VideoCacheTask task : tasks) {
            task.listener = listener;
        }
        CacheManager.getInstance().startTasks(tasks);
    }

}
