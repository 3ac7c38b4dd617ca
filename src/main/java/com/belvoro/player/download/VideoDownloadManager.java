/*
 * Keeps the app's offline video cache in step with its local greenDAO tables: a movie row per mid
 * and an episode row per mid and vid, plus per-user watch records. Cache tasks are built and
 * tagged with download type, mid and vid. They are started or resumed depending on the network and
 * a Wi-Fi preference, and status and progress callbacks write back to the episode row found
 * through those tags. Finished episodes can be deleted together with their files, watch records
 * are uploaded in batches, and playback models are filled from what is cached locally. The eager
 * singleton's constructor creates the listener manager, the shared notification listener, a
 * CacheManager task listener and a network watcher, so every static call first triggers that
 * setup.
 */
package com.belvoro.player.download;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.CacheEntry;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.daogen.CachedEpisode;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.InsightCacheModelDao;
import com.belvoro.player.daogen.LocalCacheMovieModelDao;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.daogen.LocalRecordModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DownloadTaskCreate;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.DelayUtil;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.LogUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.videocache.CacheInitializer;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.SegmentDatabase;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.download.ListenerManager;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频 下载 管理
 *
 * 处理
 * 1. 下载记录
 * 2. 观看记录
 * 3. 完全下载的剧集
 * 4. 续传，取消，删除 等逻辑
 */
public class VideoDownloadManager {

    // 重试次数
    static final int MAX_RETRY_COUNT = 3;

    /**
     * Created when the class initialises, so the first call to any static helper here also runs
     * the constructor's side effects: creating the .nomedia file, registering listeners and
     * starting the network watcher.
     */
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();

    /**
     * Tag value under R.id.download_type for plain downloads. It is also used as the okdownload
     * priority in createDownloadTask. updateTaskStatus writes statusCode for any type other than
     * the cache type.
     */
    public static int downloadTypeDefault = 1;

    /**
     * Tag value that createTaskModel and createCacheDownloadTask attach. Only tasks carrying it
     * get their download length and cacheStatus written by updateTaskStatus and
     * updateDownloadLength.
     */
    public static int downloadTypeCache = 0;

    // 正在恢复的 vid
    volatile Set<String> resumingVids;

    // vid 对应的重试次数
    volatile ArrayMap<String, Integer> retryCounts;

    /**
     * A single okdownload listener shared by every okdownload task enqueued here, such as the
     * insight file downloads, and built with a reference back to this manager.
     */
    private com.liulishuo.okdownload.DownloadListener downloadListener = new DownloadLogListener(this);

    /**
     * Resolved once at construction. createCacheTask appends the path part of each source URL to
     * it to get the playlist file path of an episode.
     */
    private String downloadDir = DirectoryUtil.getDirectory(App.getInstance(), "videoDown", Environment.DIRECTORY_DOWNLOADS);

    /**
     * Holds the per-task listeners. Its proxy is set as the listener of tasks created or resumed
     * here, and addListener or attachListener register further listeners against a task.
     */
    private ListenerManager cacheController;

    /**
     * One shared listener that createCacheTask and resumeCacheTask register for every cache task
     * they handle, next to any listener passed in by the caller.
     */
    private DownloadNotificationListener cacheListener;

    /**
     * Header map handed to setHeaderMapFields on every okdownload task built here. getHeaders
     * returns this map itself, not a copy.
     */
    private Map<String, List<String>> headers;

    /**
     * Keeps the network watcher created in the constructor, which reports connectivity changes to
     * a NetChangeHandler bound to this manager.
     */
    private NetInfoModule netInfoModule;

    private VideoDownloadManager() {
        // An empty .nomedia file tells Android media scanners not to index the downloaded segments
        // in this folder.
        FileUtil.createFile(this.downloadDir + File.separator + ".nomedia");
        this.cacheController = new ListenerManager();
        this.cacheListener = new DownloadNotificationListener();
        // okdownload runs at most three tasks in parallel from now on. Further enqueued tasks wait
        // in its queue.
        com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher.setMaxParallelRunningCount(3);

        this.headers = new HashMap<>();
        // Every okdownload task built here sends this single Referer value.
        this.headers.put("Referer", Collections.singletonList("video.example"));

        // Registers a listener bound to this instance with CacheManager, so the cache engine's
        // task events come back to this manager.
        CacheManager.getInstance().addTaskListener(new CacheTaskListener(this));

        netInfoModule = new NetInfoModule(App.getInstance(), new NetChangeHandler(this));
        // The watcher is activated straight away at construction instead of being tied to a
        // screen's resume.
        netInfoModule.onHostResume();
    }

    /**
     * 上报看片记录
     */
    public static synchronized void reportWatchRecords(@Nullable String mid, @Nullable String vid) {
        // A report is only attempted while a connection is reported. Otherwise the records keep
        // uploaded=false and remain eligible for a later call. Because the method is static and
        // synchronized, concurrent calls build their batches one at a time, but the lock is
        // released once the asynchronous request is dispatched.
        if (NetworkUtils.isWifiConnected() || NetworkUtils.isConnected()) {
            // The records belong to the logged-in user, are not yet uploaded, and are narrowed by
            // mid and vid when those are given.
            List<CachedEpisode> recored = getWatchRecords(mid, vid);
            if (ListUtils.isEmpty(recored)) {
                return;
            }

            JSONArray jsonArray = new JSONArray();
            for (int i = 0, len = recored.size(); i < len; i++) {
                CachedEpisode item = recored.get(i);

                JSONObject object = new JSONObject();
                try {
                    object.put("mid", item.getMid());
                    object.put("vid", item.getVid());
                    object.put("duration", item.getPosition());
                    object.put("time", TimeUtils.date2String(item.getTime()));
                    object.put("status", item.isUploaded() ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsonArray.put(object);
            }

            if (jsonArray.length() <= 0) {
                return;
            }

            RequestModel model = new RequestModel();
            model.put("list", jsonArray);

            // The request runs on the IO scheduler with results on the main thread, and the
            // callback receives the same record list that was sent.
            ApiClient.getService().saveWatchRecords(model.getPriParams())
                    .compose(RxSchedulers.ioMain()).subscribe(new BatchStatusCallback(recored));
        }
    }

    /**
     * Hands the video cache a NoMediaFileCreator through CacheInitializer.
     */
    public static void registerCallbacks() {
        // 注册 video cache
        CacheInitializer.register(new NoMediaFileCreator());
    }

    /**
     * view pager 处理 item view 下载状态
     *
     * @param mid group id
     * @return vid 对应的状态，已完成为 2，否则为 1
     */
    @Nullable
    public static ArrayMap<String, Integer> getEpisodeTypeMap(String mid) {
        // Returns null for an empty mid, whereas getEpisodeStatusMap returns an empty map in the
        // same case.
        if (TextUtils.isEmpty(mid)) {
            return null;
        }
        List<CacheTask> episodeList = DaoManager.getInstance().getDaoSession().getCacheTaskDao()
                .queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid)).list();

        ArrayMap<String, Integer> map = new ArrayMap<>();
        for (CacheTask episode : episodeList) {
            Integer status = episode.getStatus();

            // Status 2 is kept and every other value, null included, becomes 1. For example, rows
            // with status 0, 3 and 4 all map to 1. If two rows share a vid, the later one in the
            // query result wins.
            map.put(episode.getVid(), (status != null && status == 2) ? status : 1);
        }

        return map;
    }

    /**
     * 获取某个影片下每一集的缓存状态
     *
     * @param mid group id
     * @return vid 对应的缓存状态
     */
    @NonNull
    public static ArrayMap<String, CacheEpisodeStatusModel> getEpisodeStatusMap(String mid) {
        // An empty map instead of null, so callers can look up vids without a null check.
        if (TextUtils.isEmpty(mid)) {
            return new ArrayMap<>();
        }
        List<CacheTask> episodeList = DaoManager.getInstance().getDaoSession().getCacheTaskDao()
                .queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid)).list();

        ArrayMap<String, CacheEpisodeStatusModel> map = new ArrayMap<>();
        for (CacheTask episode : episodeList) {
            // One status model per episode row, keyed by vid. A repeated vid keeps the last row.
            map.put(episode.getVid(), new CacheEpisodeStatusModel(episode));
        }

        return map;
    }

    /**
     * @return 单例
     */
    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * An episode qualifies when its down status is null or neither 2 nor 3, or when its file
     * status is null or not 2. The explicit isNull terms are needed because in SQL a NULL column
     * never satisfies NOT IN or !=. For example, down status 3 with file status 1 still qualifies
     * through the file status, which is why resumeTasks skips status 2 and 3 again in Java.
     */
    public static List<CacheTask> getResumableEpisodes() {
        QueryBuilder<CacheTask> queryBuilder = DaoManager.getInstance().getDaoSession()
                .getCacheTaskDao().queryBuilder();

        queryBuilder.whereOr(LocalEpisodeDownModelDao.Properties.DownStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.DownStatus.notIn(2, 3),
                LocalEpisodeDownModelDao.Properties.FileStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.FileStatus.notEq(2));
        return queryBuilder.list();
    }

    /**
     * Same as getResumableEpisodes except that a down status of 3 is not excluded. For example, a
     * row with down status 3 and file status 2 is returned here but not by getResumableEpisodes.
     */
    public static List<CacheTask> getIncompleteEpisodes() {
        QueryBuilder<CacheTask> queryBuilder = DaoManager.getInstance().getDaoSession()
                .getCacheTaskDao().queryBuilder();

        queryBuilder.whereOr(LocalEpisodeDownModelDao.Properties.DownStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.DownStatus.notEq(2),
                LocalEpisodeDownModelDao.Properties.FileStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.FileStatus.notEq(2));
        return queryBuilder.list();
    }

    /**
     * 获取含有未完成剧集的影片
     */
    public static List<CacheTaskGroup> getIncompleteMovies() {
        // The collected mids can repeat when a movie has several unfinished episodes. The IN
        // clause still returns each movie row once.
        List<CacheTask> episodes = getIncompleteEpisodes();
        List<String> mids = new ArrayList<>();
        for (CacheTask element : episodes) {
            mids.add(element.getMid());
        }

        QueryBuilder<CacheTaskGroup> queryBuilder = DaoManager.getInstance().getDaoSession()
                .getLocalCacheMovieModelDao().queryBuilder();

        queryBuilder.where(LocalCacheMovieModelDao.Properties.Mid.in(mids));
        return queryBuilder.list();
    }

    /**
     * 获取所有已完成的剧集
     */
    public static List<CacheTask> getCachedEpisodes() {
        // Both statuses must equal 2. A null in either column never matches, so such rows never
        // count as finished.
        QueryBuilder<CacheTask> queryBuilder = DaoManager.getInstance().getDaoSession()
                .getCacheTaskDao().queryBuilder();

        queryBuilder.where(LocalEpisodeDownModelDao.Properties.DownStatus.eq(2), LocalEpisodeDownModelDao.Properties.FileStatus.eq(2));
        return queryBuilder.list();
    }

    /**
     * 获取含有已完成剧集的影片
     */
    public static List<CacheTaskGroup> getCompletedMovies() {
        // A movie with both finished and unfinished episodes is returned both here and by
        // getIncompleteMovies.
        List<CacheTask> episodes = getCachedEpisodes();
        List<String> mids = new ArrayList<>();
        for (CacheTask element : episodes) {
            mids.add(element.getMid());
        }

        QueryBuilder<CacheTaskGroup> queryBuilder = DaoManager.getInstance().getDaoSession()
                .getLocalCacheMovieModelDao().queryBuilder();

        queryBuilder.where(LocalCacheMovieModelDao.Properties.Mid.in(mids));
        return queryBuilder.list();
    }

    /**
     * 获取未上报的看片纪录
     * 1. 如果mid 为空则获取所有记录
     * 2. 如果vid 为空则获取mid对应的所有记录
     */
    @NonNull
    public static List<CachedEpisode> getWatchRecords(@Nullable String mid, @Nullable String vid) {
        // Without a logged-in user this returns null, so callers must handle a null result.
        UserEntity user = DaoManager.getLoginUser();
        if (user == null) {
            return null;
        }

        QueryBuilder<CachedEpisode> queryBuilder = DaoManager.getInstance()
                .getDaoSession().getLocalRecordModelDao().queryBuilder();

        // Successive where calls on a greenDAO QueryBuilder are joined with AND. The result is the
        // user's unuploaded rows, narrowed by mid and vid when they are non-empty.
        queryBuilder.where(LocalRecordModelDao.Properties.UserId.eq(user.getUserId()),
                LocalRecordModelDao.Properties.Uploaded.eq(false));

        if (!TextUtils.isEmpty(mid)) {
            queryBuilder.where(LocalRecordModelDao.Properties.Mid.eq(mid));
        }

        if (!TextUtils.isEmpty(vid)) {
            queryBuilder.where(LocalRecordModelDao.Properties.Vid.eq(vid));
        }

        return queryBuilder.list();
    }

    /**
     * 上报下载开始纪录
     */
    private static void reportDownloadStart(String mid, String vid) {
        RequestModel model = new RequestModel();
        model.put("mid", mid);
        model.put("vid", vid);

        // Fire-and-forget: nothing here waits for the server, and the outcome is left to
        // StatusCallback.
        ApiClient.getService().reportDownload(model.getPriParams())
                .compose(RxSchedulers.ioMain()).subscribe(new StatusCallback(null, false, true));
    }

    /**
     * 延迟 30s 后在有网络时恢复所有未完成且未取消的任务
     */
    public static void resumeAllNotCompletedAndCancelTask() {
        LogUtils.log("resumeAllNotCompletedAndCancelTask");
        // The network is checked when the 30000 ms delay ends, not at call time. If there is no
        // connection then, nothing is resumed and no retry is scheduled.
        DelayUtil.runDelayed(() -> {
            if (NetworkUtils.isConnected()) {
                LogUtils.log("resumeAllNotCompletedAndCancelTask:-----------Start");
                resumeTasks();
                LogUtils.log("resumeAllNotCompletedAndCancelTask:-----------End");
            }
        }, 30000L);
    }

    /**
     * 恢复下载任务
     */
    private static void resumeTasks() {
        // Unlike resumeCacheIfAllowed, this path does not read the Wi-Fi-only preference.
        List<CacheTask> records = getResumableEpisodes();

        if (ListUtils.isNotEmpty(records)) {
            List<VideoCacheTask> tasks = new ArrayList<>();
            for (CacheTask episode : records) {
                // A null status passes, so only rows whose status is exactly 2 or 3 are left out.
                if (episode.getStatus() != null && (episode.getStatus() == 2 || episode.getStatus() == 3)) {
                    continue;
                }

                // Each task is looked up or created by URL and re-tagged with the row's mid and
                // vid, so later status callbacks can find the row again.
                VideoCacheTask task = createTaskModel(episode.getMid(), episode.getVid(), episode.getUrl());

                tasks.add(task);
            }

            // All collected tasks are enqueued in one call with the controller's proxy as
            // listener. The array may be empty when every row was skipped.
            VideoCacheTask.enqueueAll(tasks.toArray(new VideoCacheTask[0]), VideoDownloadManager.getInstance().getCacheController().getProxy());
        }
    }

    public com.liulishuo.okdownload.DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public DownloadNotificationListener getCacheListener() {
        return cacheListener;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public ListenerManager getCacheController() {
        return cacheController;
    }

    /**
     *  如果有 insight 则需要下载文件
     *
     * @param urlBefore 带参数的下载地址
     */
    public static void downloadInsightFile(String urlBefore) {
        // A null or empty address does nothing.
        if (TextUtils.isEmpty(urlBefore)) {
            return;
        }

        // The query string is cut off at the last '?', so the same file fetched with different
        // query parameters maps to one record. For example, "a/b.mp4?t=1" and "a/b.mp4?t=2" both
        // become the key "a/b.mp4".
        int pos = urlBefore.lastIndexOf('?');
        String originUrl = pos >= 0 ? urlBefore.substring(0, pos) : urlBefore;

        if (TextUtils.isEmpty(originUrl)) {
            return;
        }

        // The insight folder is emptied on every call before the database is consulted, and its
        // .nomedia marker is recreated. Any earlier insight file is therefore gone before the
        // existence check below runs.
        String downloadDir = DirectoryUtil.getDirectory(App.getInstance(), "inisght");
        FileUtil.deleteDir(downloadDir);
        FileUtil.createFile(downloadDir + File.separator + ".nomedia");

        // The file name is derived from the full address, query included, while the database key
        // uses the stripped address.
        String filename = FileUtil.getFileNameFromUrl(urlBefore);
        String filePath = downloadDir + File.separator + filename;

        AbstractDao<CacheEntry, Long> daoDown = DaoManager.getInstance().getDaoSession().getInsightCacheModelDao();
        QueryBuilder<CacheEntry> queryBuilder = daoDown.queryBuilder();
        queryBuilder.where(InsightCacheModelDao.Properties.Key.eq(originUrl));

        // greenDAO's unique() returns null when no row matches and throws when several rows share
        // the key.
        CacheEntry record = queryBuilder.unique();

        // A new record is stored with its path before the download is queued. Its status is
        // written later by updateInsightStatus when the task reports back.
        if (record == null) {
            record = new CacheEntry();
            record.setKey(originUrl);
            record.setValue(filePath);
            daoDown.insert(record);

            // Progress callbacks arrive at most every 2000 ms, and the shared headers are sent.
            DownloadTask task = new DownloadTask.Builder(urlBefore, new File(filePath))
                    .setMinIntervalMillisCallbackProcess(2000)
                    .setHeaderMapFields(VideoDownloadManager.getInstance().getHeaders())
                    .build();

            task.enqueue(VideoDownloadManager.getInstance().getDownloadListener());
        } else {
            // An existing record leads to a new download when its count is not 2 or its file is
            // missing. Otherwise nothing is queued.
            if (record.getCount() == null || record.getCount() != 2 || !new File(filePath).exists()) {
                DownloadTask task = new DownloadTask.Builder(urlBefore, new File(filePath))
                        .setMinIntervalMillisCallbackProcess(2000)
                        .setHeaderMapFields(VideoDownloadManager.getInstance().getHeaders())
                        .build();

                task.enqueue(VideoDownloadManager.getInstance().getDownloadListener());
            }
        }
    }

    /**
     * 删除 insight 目录下的文件
     *
     * @param path 文件路径
     */
    public static void deleteInsightFile(String path) {
        // A null or empty path is ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // 只允许删除 insight 目录下的文件
        if (!path.startsWith(DirectoryUtil.getDirectory(App.getInstance(), "inisght"))) {
            return;
        }

        // The result of delete is not checked, so a failed delete is silent.
        if (new File(path).exists()) {
            new File(path).delete();
        }
    }

    /**
     * 更新 insight 文件的下载状态
     *
     * @param task   下载任务
     * @param status 本地状态码
     */
    public static void updateInsightStatus(@NonNull DownloadTask task, int status) {
        String url = task.getUrl();
        // Strips the query in the same way as downloadInsightFile, so the key matches the record
        // stored there.
        String originUrl = url.lastIndexOf('?') >= 0 ? url.substring(0, url.lastIndexOf('?')) : url;

        if (!TextUtils.isEmpty(originUrl)) {
            AbstractDao<CacheEntry, Long> daoDown = DaoManager.getInstance().getDaoSession().getInsightCacheModelDao();
            CacheEntry record = daoDown.queryBuilder().where(InsightCacheModelDao.Properties.Key.eq(originUrl)).unique();

            // When no record exists for the address, nothing is written.
            if (record != null) {
                record.setStatus(status);
                // Only status 2 stamps a completion time. Other codes only change the status.
                if (status == 2) {
                    record.setCompleteTime(new Date());
                }
                daoDown.update(record);
            }
        }
    }

    /**
     * 根据ID获取缓存纪录
     * @param mid movie id
     * @return 缓存对象
     */
    public static CacheTaskGroup getCacheMovie(String mid) {
        // Returns null when the movie has no row. unique() throws if several rows share the mid.
        AbstractDao<CacheTaskGroup, Long> daoDown = DaoManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();
        QueryBuilder<CacheTaskGroup> queryBuilder = daoDown.queryBuilder();
        queryBuilder.where(LocalCacheMovieModelDao.Properties.Mid.eq(mid));
        return queryBuilder.unique();
    }

    /**
     * @param mid movie id
     * @return 某一个剧的未完成列表
     */
    public static List<CacheTask> getUnfinishedEpisodes(String mid) {
        AbstractDao<CacheTask, Long> daoDown = DaoManager.getInstance().getDaoSession().getCacheTaskDao();
        QueryBuilder<CacheTask> queryBuilder = daoDown.queryBuilder();
        // The where and whereOr calls combine as mid = x AND (down status null or not 2, or file
        // status null or not 2), so canceled episodes are included.
        queryBuilder.where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid))
                .whereOr(LocalEpisodeDownModelDao.Properties.DownStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.DownStatus.notEq(2),
                LocalEpisodeDownModelDao.Properties.FileStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.FileStatus.notEq(2));

        return queryBuilder.list();
    }

    /**
     * 恢复任务
     */
    static void restoreTasks() {
        // Resumes immediately, without the 30 s delay or the connectivity check of
        // resumeAllNotCompletedAndCancelTask.
        resumeTasks();
    }

    public static void updateDownloadLengthNoop(@NonNull DownloadTask task, @NonNull com.belvoro.player.videocache.download.DownloadListener listener) {
    }

    public static void onTaskEnded(@NonNull DownloadTask task, @NonNull com.belvoro.player.videocache.download.DownloadListener listener) {
    }

    static void updateDownloadLength(@NonNull VideoCacheTask task) {
        // Tasks without a download type tag, meaning any not built through createTaskModel, are
        // ignored.
        if (task.getTag(R.id.download_type) == null) {
            return;
        }

        // The tag is cast and unboxed to int, so it must hold an Integer.
        int downloadType = (int) task.getTag(R.id.download_type);
        String mid = (String) task.getTag(R.id.download_mid);
        String vid = (String) task.getTag(R.id.download_vid);
        String url = task.getUrl();
        AbstractDao<CacheTask, Long> daoDown = DaoManager.getInstance().getDaoSession().getCacheTaskDao();

        QueryBuilder<CacheTask> query = daoDown.queryBuilder();
        // 兼容一个影片 的多个剧
        query.where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid), LocalEpisodeDownModelDao.Properties.Vid.eq(vid),
                LocalEpisodeDownModelDao.Properties.Url.eq(url));

        // Returns null when the task's URL differs from the one stored on the row. In that case
        // nothing is written.
        CacheTask episode = query.unique();

        if (episode != null) {
            if (downloadType == downloadTypeCache) {
                if (episode.getDownloadLength() == null) {
                    episode.setDownloadLength(0L);
                }

                // For cache-type tasks the stored length follows the task's downloaded size. A
                // null stored length is first set to 0 so the comparison has a value.
                if (task.getDownloadedSize() != episode.getDownloadLength()) {
                    episode.setDownloadLength(task.getDownloadedSize());
                }
            }

            // The row is written back for every match, even for other download types where nothing
            // was changed.
            daoDown.update(episode);
        }
    }

    /**
     * 更新任务的本地状态并上报统计
     *
     * @param task   下载任务
     * @param status 本地状态码
     * @param e      错误
     */
    public static void updateTaskStatus(@NonNull VideoCacheTask task, int status, @Nullable Exception e) {
        // Untagged tasks are skipped entirely, including the statistics below.
        if (task.getTag(R.id.download_type) == null) {
            return;
        }

        int downloadType = (int) task.getTag(R.id.download_type);
        String mid = (String) task.getTag(R.id.download_mid);
        String vid = (String) task.getTag(R.id.download_vid);
        String url = task.getUrl();
        AbstractDao<CacheTask, Long> daoDown = DaoManager.getInstance().getDaoSession().getCacheTaskDao();

        CacheTask episode = daoDown.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid), LocalEpisodeDownModelDao.Properties.Vid.eq(vid),
                        LocalEpisodeDownModelDao.Properties.Url.eq(url))
                .unique();

        if (episode != null) {
            if (downloadType == downloadTypeCache) {
                if (episode.getDownloadLength() == null) {
                    episode.setDownloadLength(0L);
                }

                if (task.getDownloadedSize() != episode.getDownloadLength()) {
                    episode.setDownloadLength(task.getDownloadedSize());
                }

                // A task that CacheManager still reports as pending is stored as 0 whatever code
                // was passed in. Because the parameter itself is reassigned, the statistics below
                // also see 0. For example, a 4 for a pending task writes status 0 and no failure
                // record.
                if (CacheManager.getInstance().isPending(task)) {
                    status = 0;
                }

                // Cache-type tasks keep their state in cacheStatus and get a completion time on 2.
                // Other types only update statusCode.
                episode.setCacheStatus(status);
                if (status == 2) {
                    episode.setCompleteTime(new Date());
                }
            } else {
                episode.setStatusCode(status);
            }

            daoDown.update(episode);
        }

        // The statistics record is written even when no episode row matched. Code 2 gives a
        // completion record, code 4 a failure record that includes the exception text when an
        // exception is present, and other codes record nothing.
        if (status == 2) {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4.7", "mid", mid, "vid", vid));
        } else if (status == 4 && e != null) {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4.8", "mid", mid, "vid", vid,
                    "code", e.toString()));
        } else if (status == 4) {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4.8", "mid", mid, "vid", vid));
        }
    }

    /**
     * 根据返回的状态code 封装
     *
     * @param status 下载状态
     * @param cause 错误
     * @return 本地码
     */
    public static int toStatusCode(final VideoCacheTaskModel.Status status, final EndCause cause) {
        // An end cause takes precedence over the status: COMPLETED gives 2, CANCELED gives 3 and
        // every other cause gives 4. Without a cause, PENDING gives 0, RUNNING 1, COMPLETED 2,
        // CANCEL 3 and anything else 4. With a null cause the status must be non-null, because
        // switching on a null enum throws NullPointerException.
        if (cause != null) {
            switch (cause) {
                case COMPLETED:
                    return 2;
                case CANCELED:
                    return 3;
                default:
                    return 4;
            }
        } else {
            switch (status) {
                case PENDING:
                    return 0;
                case RUNNING:
                    return 1;
                case COMPLETED:
                    return 2;
                case CANCEL:
                    return 3;
                default:
                    return 4;
            }
        }
    }

    /**
     * Same mapping for okdownload's status type. It has no cancel case, so without a cause any
     * status other than PENDING, RUNNING or COMPLETED maps to 4.
     */
    public static int toStatusCode(final StatusUtil.Status status, final EndCause cause) {
        if (cause != null) {
            switch (cause) {
                case COMPLETED:
                    return 2;
                case CANCELED:
                    return 3;
                default:
                    return 4;
            }
        } else {
            switch (status) {
                case PENDING:
                    return 0;
                case RUNNING:
                    return 1;
                case COMPLETED:
                    return 2;
                default:
                    return 4;
            }
        }
    }

    /**
     * 已经完成下载的剧集
     */
    public static List<CacheTask> getDownloadedEpisodes(String mid) {
        // Only finished episodes of the movie, sorted by episode number in ascending order.
        // buildLocalPlayInfo lists them in this order.
        QueryBuilder<CacheTask> queryBuilder = DaoManager.getInstance().getDaoSession()
                .getCacheTaskDao().queryBuilder();

        queryBuilder.where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                LocalEpisodeDownModelDao.Properties.DownStatus.eq(2),
                LocalEpisodeDownModelDao.Properties.FileStatus.eq(2))
                .orderAsc(LocalEpisodeDownModelDao.Properties.Episode);
        return queryBuilder.list();
    }

    /**
     * 根据 vid 删除下载的文件
     *
     * @param vids  下载id
     */
    public static void deleteEpisodeFiles(List<String> vids) {
        // A null or empty list does nothing.
        if (ListUtils.isEmpty(vids)) {
            return;
        }

        AbstractDao<CacheTask, Long> epDao = DaoManager.getInstance().getDaoSession().getCacheTaskDao();
        // Unlike removeEpisodeRecords, every row for the given vids is deleted, whatever its
        // status.
        List<CacheTask> downloadRecords = epDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.Vid.in(vids)).list();

        for (CacheTask dRecod : downloadRecords) {
            epDao.delete(dRecod);

            if (!TextUtils.isEmpty(dRecod.getFilePath())) {
                // The folder is the path up to the last '/'. For example, "/d/v/1/index.m3u8"
                // removes "/d/v/1". A path with no '/' beyond its first character removes no
                // folder, though the row is still deleted.
                int pos = dRecod.getFilePath().lastIndexOf('/');
                if (pos > 0) {
                    String dir = dRecod.getFilePath().substring(0, pos);

                    // 删除该目录
                    FileUtils.delete(dir);

                    LogUtils.log("Delete :" + dir);
                }
            }
        }

        // 删除记录
        AbstractDao<CachedEpisode, Long> recordDao = DaoManager.getInstance().getDaoSession().getLocalRecordModelDao();
        // Watch records are soft-deleted for every user. Setting uploaded back to false makes
        // getWatchRecords pick them up for the next report, while getWatchRecordsByVid stops
        // returning them.
        List<CachedEpisode> records = recordDao.queryBuilder().where(LocalRecordModelDao.Properties.Vid.in(vids)).list();
        for (CachedEpisode item : records) {
            item.setDeleted(true);
            item.setUploaded(false);
            item.setUpdateTime(new Date());
        }

        recordDao.updateInTx(records);
    }

    /**
     * wifi 下且设置允许缓存时，恢复所有未完成的缓存任务
     */
    public static void resumeCacheIfAllowed() {
        // The preference defaults to true when unset.
        boolean wifiOnly = new Preferences().openDefaultPrefs("VideoPlayerSetting")
                .getBooleanWithDefault("player_setting_cache", true);
        // 清算是否需要运行缓存: on Wi-Fi, or with the Wi-Fi-only setting off
        if (NetworkUtils.isWifiConnected() || !wifiOnly) {
            // Uses the same candidate query and status 2 or 3 skip as resumeTasks.
            List<CacheTask> records = getResumableEpisodes();
            if (ListUtils.isNotEmpty(records)) {
                List<VideoCacheTask> tasks = new ArrayList<>();
                for (CacheTask episode : records) {
                    if (episode.getStatus() != null && (episode.getStatus() == 2 || episode.getStatus() == 3)) {
                        continue;
                    }
                    String mid = episode.getMid();

                    VideoCacheTask task = createTaskModel(mid, episode.getVid(), episode.getUrl());

                    // Tasks that TaskStatus already reports as completed are not started again.
                    if (!TaskStatus.isTaskCompleted(task)) {
                        tasks.add(task);
                    }
                }

                // Starts the tasks through CacheManager, not through VideoCacheTask.enqueueAll as
                // resumeTasks does.
                CacheManager.getInstance().startTasks(tasks.toArray(new VideoCacheTask[0]));
            }
        }
    }

    // 延迟 10s 在主线程执行
    public static void scheduleDelayedResume() {
        // A Handler on the main Looper guarantees the runnable runs on the main thread 10000 ms
        // later, whichever thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new CacheInitRunnable(), 10000);
    }

    /**
     *
     * 恢复 播放页面 添加缓存的数据
     * @param task  下载任务
     * @param listener 下载的进度
     */
    public static void resumeCacheTask(@NonNull VideoCacheTask task, @NonNull DownloadListener listener) {
        // The shared notification listener is registered first, then the caller's listener is
        // added through attachListener instead of addListener.
        startCacheTask(task, VideoDownloadManager.getInstance().getCacheListener());

        VideoDownloadManager.getInstance().getCacheController().attachListener(task, listener);
    }

    public static void startCacheTask(@NonNull VideoCacheTask task, @NonNull DownloadListener listener) {
        // Only registers the listener for this task with the controller and starts nothing itself.
        // Starting happens separately, for example through CacheManager.startTask in
        // createCacheTask.
        VideoDownloadManager.getInstance().getCacheController().addListener(task, listener);
    }

    /**
     * 创建一个 task 下载任务
     *
     * @param mid        group id
     * @param vid        vid
     * @param sourceUrl  HLS地址
     * @param movieName  电影名称
     * @param vcover     竖版封面
     * @param hcover     横版封面
     * @param cover      剧集封面
     * @param typeId     影视类型 (2 为剧集)
     * @param count      累计剧集总数
     * @param episodeNum 当前剧集
     * @param density    缓存的清晰度
     * @param sec        时长(秒)
     * @param listener   进度监听的回调
     * @param lid        语言版本
     * @return 是否创建了新任务
     */
    public static boolean createCacheTask(String mid, String vid, String sourceUrl, String movieName, String vcover, String hcover,
                                          String cover, int typeId, int count, int episodeNum, int density, int sec,
                                          @Nullable DownloadListener listener, String lid) {

        // 检查 存储是否足 100 M
        File file = Environment.getDataDirectory();
        // Free space is measured on the data partition.
        StatFs statFs = new StatFs(file.getPath());
        long blockSize;
        // From API 18 the byte count is read directly. Earlier versions multiply blocks by block
        // size after a cast to long, so large volumes do not overflow int. For example, 3,000,000
        // blocks of 4096 bytes is about 12.3 billion bytes, which is far above the int limit.
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = statFs.getAvailableBytes();
        } else {
            blockSize = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
        }

        // Bytes are converted to MiB. For example, 83,886,080 bytes becomes 80 MiB, which is below
        // 100, so the user sees a toast and the call returns false. This check runs before the
        // arguments are validated.
        if ((blockSize / 1024f / 1024f) < 100) {
            // 存储空间不足100M，提示至用户
            ToastUtils.show("当前存储空间较小，请清理部分文件后重试");
            return false;
        }

        // Missing mid, vid or source address returns false without a toast.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid) || TextUtils.isEmpty(sourceUrl)) {
            return false;
        }

        // 计算本地保存路径
        Uri uri = Uri.parse(VideoCacheTask.stripQuery(sourceUrl));
        // The save path mirrors the URL path under the download folder. For example, a path of
        // "/v/1/index.m3u8" gives downloadDir + "/v/1/index.m3u8" and the database file
        // ".../index.db". replace changes every ".m3u8" in the path, and a path without one leaves
        // the database path equal to the file path.
        String path = uri.getPath();
        String filePath = new File(VideoDownloadManager.getInstance().getDownloadDir() + path).getPath();
        String fileDBPath = filePath.replace(".m3u8", ".db");

        AbstractDao<CacheTaskGroup, Long> movieDao = DaoManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();

        // The movie row is created if it is missing and overwritten with the latest type, title,
        // horizontal cover and count, even when the episode already exists and the call returns
        // false.
        CacheTaskGroup movie = movieDao.queryBuilder()
                .where(LocalCacheMovieModelDao.Properties.Mid.eq(mid)).unique();
        if (movie == null) {
            movie = new CacheTaskGroup();
            movie.setMid(mid);
            movieDao.insert(movie);
        }
        movie.setTypeId(typeId);
        movie.setTitle(movieName);
        movie.setCover(hcover);
        // Type 2 keeps the passed episode count. Every other type counts as a single episode.
        if (typeId == 2) {
            movie.setCount(count);
        } else {
            movie.setCount(1);
        }

        movieDao.update(movie);

        AbstractDao<CacheTask, Long> epDao = DaoManager.getInstance().getDaoSession().getCacheTaskDao();

        // The existing episode is looked up by mid and vid only. A different source address for
        // the same vid still counts as a duplicate.
        CacheTask episode = epDao.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                        LocalEpisodeDownModelDao.Properties.Vid.eq(vid)).unique();

        if (episode == null) {
            episode = new CacheTask();
            episode.setMid(mid);
            episode.setVid(vid);
            episode.setUrl(sourceUrl);
            // A new row starts with statusCode 2 and a download length of 0. It is inserted with
            // its identity fields first, and the remaining fields are written by the update
            // further down.
            episode.setStatusCode(2);
            episode.setDownloadLength(0L);
            epDao.insert(episode);
            episode.setDensity(density);
            episode.setTypeId(typeId);
            episode.setFilePath(filePath);
            episode.setSourceUrl(sourceUrl);
            episode.setDbPath(fileDBPath);
            // Type 2 stores the passed episode number. Other types are stored as episode 1
            // together with lid.
            if (typeId == 2) {
                episode.setEpisode(episodeNum);
            } else {
                episode.setEpisode(1);
                episode.setLanguage(lid);
            }

            episode.setSec(sec);

            episode.setCover(cover);

            epDao.update(episode);

            // The server report and the start statistic happen once per new episode, before the
            // task is started.
            reportDownloadStart(mid, vid);

            // 统计点 start
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4.2", "mid", mid, "vid", vid));

            // 如果有自定义的 监听器
            VideoCacheTask task = VideoDownloadManager.createTaskModel(mid, vid, sourceUrl);
            // The caller's listener, when given, is registered before the shared notification
            // listener.
            if (listener != null) {
                startCacheTask(task, listener);
            }

            startCacheTask(task, VideoDownloadManager.getInstance().getCacheListener());
            // The task's own listener becomes the controller's proxy, where the listeners added
            // above are held.
            task.setListener(VideoDownloadManager.getInstance().getCacheController().getProxy());
            // 发送任务创建
            EventBus.getDefault().post(new DownloadTaskCreate(task.getTaskId(), sourceUrl, mid, vid, false));

            // Read again here, so a change in the preference since the last call takes effect for
            // this task.
            boolean wifiOnly = new Preferences().openDefaultPrefs("VideoPlayerSetting")
                    .getBooleanWithDefault("player_setting_cache", true);

            // The task is created and announced either way, but it only starts on Wi-Fi or with
            // the Wi-Fi-only setting off. Otherwise it waits for resumeCacheIfAllowed or
            // resumeTasks.
            if (NetworkUtils.isWifiConnected() || !wifiOnly) {
                CacheManager.getInstance().startTask(task);
            }

        } else {
            // A false result does not distinguish low storage, missing arguments and an existing
            // episode.
            return false;
        }

        return true;
    }

    /**
     * 删除已完成的剧集缓存 任务
     *
     * @param vids  对应需要删除任务的id
     */
    public static void removeEpisodeRecords(List<String> vids) {
        // A null or empty list does nothing.
        if (ListUtils.isEmpty(vids)) {
            return;
        }

        AbstractDao<CacheTask, Long> epDao = DaoManager.getInstance().getDaoSession().getCacheTaskDao();
        // Only finished episodes, with both statuses at 2, are deleted. Unfinished vids in the
        // list keep their rows and files.
        List<CacheTask> downloadRecords = epDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.Vid.in(vids),
                LocalEpisodeDownModelDao.Properties.DownStatus.eq(2), LocalEpisodeDownModelDao.Properties.FileStatus.eq(2)).list();
        Set<String> mids = new HashSet<>();
        for (CacheTask dRecod : downloadRecords) {
            mids.add(dRecod.getMid());

            // The row is deleted before its files. getFilePath and getDbPath must be non-null,
            // because new File(null) throws NullPointerException. createCacheTask sets both on
            // every row it inserts.
            epDao.delete(dRecod);

            File file = new File(dRecod.getFilePath());
            // The results of delete are ignored. A missing file only produces the log line.
            // The segments lie beside the playlist, so its whole folder goes.
            FileUtils.delete(file.getParentFile());
            LogUtils.log("Delete :" + dRecod.getFilePath());

            file = new File(dRecod.getDbPath());
            // The database file is deleted separately. When it lies inside the playlist folder it
            // is already gone, and the delete result is ignored.
            file.delete();
            LogUtils.log("Delete :" + dRecod.getDbPath());
        }

        AbstractDao<CacheTaskGroup, Long> movieDao = DaoManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();
        List<CacheTaskGroup> groups = movieDao.queryBuilder().where(LocalCacheMovieModelDao.Properties.Mid.in(mids)).list();
        for (CacheTaskGroup group : groups) {
            // Each affected movie entity is reloaded from the database. The movie rows are kept
            // even when no episode remains.
            group.refresh();
        }

        // 删除记录
        AbstractDao<CachedEpisode, Long> recordDao = DaoManager.getInstance().getDaoSession().getLocalRecordModelDao();
        // Watch records for all given vids are soft-deleted, including those whose episodes were
        // unfinished and so were not removed above.
        List<CachedEpisode> records = recordDao.queryBuilder().where(LocalRecordModelDao.Properties.Vid.in(vids)).list();
        for (CachedEpisode item : records) {
            item.setDeleted(true);
            item.setUploaded(false);
            item.setUpdateTime(new Date());
        }

        recordDao.updateInTx(records);
    }

    /**
     * 根据 vid 获取 观看记录
     *
     * @param mid   group id
     * @param vid   视频id
     * @return  本地记录
     */
    @Nullable
    public static List<CachedEpisode> getWatchRecordsByVid(@NonNull String mid, @Nullable String vid) {
        // Returns null for an empty mid or when no user is logged in.
        if (TextUtils.isEmpty(mid)) {
            return null;
        }

        UserEntity user = DaoManager.getLoginUser();
        if (user == null) {
            return null;
        }

        QueryBuilder<CachedEpisode> queryBuilder = DaoManager.getInstance().getDaoSession().getLocalRecordModelDao()
                .queryBuilder();

        // Unlike getWatchRecords, deleted rows are excluded and uploaded ones are included. No
        // order is set, so callers that take the first element get whichever row the database
        // returns first.
        queryBuilder.where(LocalRecordModelDao.Properties.UserId.eq(user.getUserId()), LocalRecordModelDao.Properties.Deleted.eq(false),
                LocalRecordModelDao.Properties.Mid.eq(mid));

        if (!TextUtils.isEmpty(vid)) {
            queryBuilder.where(LocalRecordModelDao.Properties.Vid.eq(vid));
        }

        return queryBuilder.list();
    }

    /**
     * 获取某一集的数据
     *
     * @param mid group id
     * @param vid vid
     * @return cacheModel
     */
    public static CacheTask getEpisodeRecord(String mid, String vid) {
        AbstractDao<CacheTask, Long> daoDown = DaoManager.getInstance().getDaoSession().getCacheTaskDao();
        QueryBuilder<CacheTask> queryBuilder = daoDown.queryBuilder();
        queryBuilder.where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid)
                , LocalEpisodeDownModelDao.Properties.Vid.eq(vid));
        // Returns null when there is no match. greenDAO throws if several rows share mid and vid.
        return queryBuilder.unique();
    }

    /**
     * 下载地址过期时重新获取下载地址
     *
     * @param task 下载的任务
     */
    void handleExpiredTask(VideoCacheTask task) {
        // A task without these tags, for example one not built by createTaskModel, stops at the
        // check below with an error log.
        String mid = task.getTag(R.id.download_mid) != null ? (String) task.getTag(R.id.download_mid) : null;
        String vid = task.getTag(R.id.download_vid) != null ? (String) task.getTag(R.id.download_vid) : null;

        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid)) {
            com.blankj.utilcode.util.LogUtils.e("handlerTaskExpire", "mid vid is EMPTY!");
            return;
        }

        // Both collections are created lazily on first use. volatile only publishes the reference.
        if (resumingVids == null) {
            resumingVids = new HashSet<>();
        }

        // A vid already in resumingVids stops here, and no new address is requested for it.
        if (resumingVids.contains(vid)) {
            com.blankj.utilcode.util.LogUtils.w("mid = " + mid + " vid = " + vid + " name =  ,task is Resumeing");
            return;
        }

        if (retryCounts == null) {
            retryCounts = new ArrayMap<>();
        }

        // A null count passes. With MAX_RETRY_COUNT at 3, counts 0 to 3 go on to request a new
        // address and count 4 or more stops with a toast and a statistic.
        if (retryCounts.get(vid) != null && retryCounts.get(vid) > MAX_RETRY_COUNT) {
            com.blankj.utilcode.util.LogUtils.w("mid = " + mid + " vid = " + vid + " ,task is Resumeing");
            ToastUtils.show("缓存任务超过重试次数,请删除重试");

            // 上报重试超过次数的错误
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4.14", "mid", mid, "vid", vid));
            return;
        }

        // 查询下载记录
        CacheTask downRecord = getEpisodeRecord(mid, vid);
        // Without an episode row there is no type id or density to request with, so the refresh is
        // abandoned.
        if (downRecord == null) {
            com.blankj.utilcode.util.LogUtils.e("handlerTaskExpire", "no downlaod record!");
            return;
        }

        task.getTaskId();
        int density = downRecord.getDensity();

        // 获取下载url
        RequestModel model = new RequestModel();
        model.put("mid", downRecord.getMid());
        model.put("vid", downRecord.getVid());
        model.put("typeid", downRecord.getTypeId());
        // The address request is sent with API version 2 and the row's mid, vid and typeid.
        model.setApiVersion(2);
        // The request is asynchronous. Once this method returns, the rest of the handling is up to
        // DownloadUrlCallback, which receives this manager, the vid, the stored density, the mid
        // and the task.
        ApiClient.getService().getVideoUrl(model.getPriParams())
                .compose(RxSchedulers.ioMain()).subscribe(new DownloadUrlCallback(this, vid, density, mid, task));

        // 统计点 start
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4.12", "mid", mid, "vid", vid));
    }

    /**
     * Tasks come from VideoCacheTask.findOrCreate keyed by url, and whatever instance it returns
     * has its type, mid and vid tags overwritten. updateTaskStatus, updateDownloadLength and
     * handleExpiredTask later read exactly these tags.
     */
    @NonNull
    public static VideoCacheTask createTaskModel(String mid, String vid, String url) {
        VideoCacheTask task = VideoCacheTask.findOrCreate(url);
        task.setTag(R.id.download_type, downloadTypeCache);
        task.setTag(R.id.download_mid, mid);
        task.setTag(R.id.download_vid, vid);

        return task;
    }

    /**
     * 创建一个缓存类型的下载任务
     *
     * @param mid   电影id
     * @param vid   剧集id
     * @param url   下载地址
     * @param path  保存的文件路径
     * @return      download 下载任务
     */
    @NonNull
    public static DownloadTask createCacheDownloadTask(String mid, String vid, String url, String path) {
        // Progress callbacks arrive at most every 2000 ms, and the shared headers are sent.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, new File(path))
                .setMinIntervalMillisCallbackProcess(2000)
                .setHeaderMapFields(VideoDownloadManager.getInstance().getHeaders());
        // From API 29 the task is limited to a single connection.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setConnectionCount(1);
        }

        DownloadTask task = builder.build();
        // Uses the same tag keys as createTaskModel, with the cache type value.
        task.addTag(R.id.download_type, downloadTypeCache);
        task.addTag(R.id.download_mid, mid);
        task.addTag(R.id.download_vid, vid);

        return task;
    }

    /**
     * 创建一个 下载任务 在 动态下载中 应该用 createCacheTask 来创建一下载任务
     *
     * @param mid   电影id
     * @param vid   剧集id
     * @param url   下载地址
     * @param path  保存的路径(注意这里是保存的文件路径)
     * @return      download 下载任务
     */
    @Deprecated
    @NonNull
    public static DownloadTask createDownloadTask(String mid, String vid, String url, String path) {
        // The default type value, 1, serves both as the okdownload priority and as the type tag.
        DownloadTask task = new DownloadTask.Builder(url, new File(path))
                .setPriority(downloadTypeDefault)
                .setMinIntervalMillisCallbackProcess(2000)
                .setHeaderMapFields(VideoDownloadManager.getInstance().getHeaders())
                .build();

        task.addTag(R.id.download_type, downloadTypeDefault);
        task.addTag(R.id.download_mid, mid);
        task.addTag(R.id.download_vid, vid);

        return task;
    }

    /**
     * 删除mid 下已下载完成的剧
     *
     * @param mids  movie id
     */
    public static void deleteEpisodesByMid(List<String> mids) {
        // A null or empty list does nothing.
        if (ListUtils.isEmpty(mids)) {
            return;
        }

        AbstractDao<CacheTask, Long> epDao = DaoManager.getInstance().getDaoSession().getCacheTaskDao();
        // Only finished episodes of the given movies are deleted. Unfinished ones keep their rows
        // and files, and the movie rows are not refreshed here, unlike removeEpisodeRecords.
        List<CacheTask> downloadRecords = epDao.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.in(mids),
                        LocalEpisodeDownModelDao.Properties.DownStatus.eq(2),
                        LocalEpisodeDownModelDao.Properties.FileStatus.eq(2)).list();

        for (CacheTask dRecod : downloadRecords) {

            epDao.delete(dRecod);

            // The segments lie beside the playlist, so its whole folder goes.
            File file = new File(dRecod.getFilePath());
            // File paths must be non-null, because new File(null) throws NullPointerException.
            FileUtils.delete(file.getParentFile());
            LogUtils.log("Delete :" + dRecod.getFilePath());

            file = new File(dRecod.getDbPath());
            file.delete();
            LogUtils.log("Delete :" + dRecod.getDbPath());
        }

        // 删除记录
        AbstractDao<CachedEpisode, Long> recordDao = DaoManager.getInstance().getDaoSession().getLocalRecordModelDao();
        // Every watch record under these mids is soft-deleted for all users and marked for upload
        // again.
        List<CachedEpisode> records = recordDao.queryBuilder().where(LocalRecordModelDao.Properties.Mid.in(mids)).list();
        for (CachedEpisode item : records) {
            item.setDeleted(true);
            item.setUploaded(false);
            item.setUpdateTime(new Date());
        }

        recordDao.updateInTx(records);
    }

    /**
     * 保存观看记录
     *
     * @param mid       group id
     * @param vid       vid
     * @param current   当前时长
     * @param duration  总时长
     */
    public static void saveWatchRecord(@NonNull String mid, @NonNull String vid, int current, int duration) {
        // Positions of 0 or less, or beyond the duration, are not saved. For example, current 0 at
        // the start, or current 120 with duration 100, both return early. A duration of 0 rejects
        // every position.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid) || current <= 0 || current > duration) {
            return;
        }

        UserEntity user = DaoManager.getLoginUser();

        if (user == null) {
            return;
        }

        AbstractDao<CachedEpisode, Long> recordDao = DaoManager.getInstance().getDaoSession().getLocalRecordModelDao();
        List<CachedEpisode> records = recordDao.queryBuilder()
                .where(LocalRecordModelDao.Properties.UserId.eq(user.getUserId())
                , LocalRecordModelDao.Properties.Mid.eq(mid)
                , LocalRecordModelDao.Properties.Vid.eq(vid)).list();

        if (ListUtils.isEmpty(records)) {
            // Only a newly created record gets time set, so time keeps the first save while
            // updateTime changes on every save.
            CachedEpisode record = new CachedEpisode();
            record.setTime(new Date());
            records = new ArrayList<>();
            records.add(record);
        }

        // Every matching row is overwritten with the new position and duration, and a previously
        // soft-deleted row is revived with deleted set to false.
        for (CachedEpisode item : records) {
            item.setMid(mid);
            item.setVid(vid);
            item.setUserId(user.getUserId());
            item.setPosition(current);
            item.setDuration(duration);
            item.setDeleted(false);
            item.setUploaded(false);
            item.setUpdateTime(new Date());
        }

        // In one transaction, rows without a key are inserted and rows with a key replace their
        // stored version.
        recordDao.insertOrReplaceInTx(records);
    }

    /**
     * 填充 视频列表的数据
     *
     * @param mid       group id
     * @param vid       点击的vid
     * @param baseInfo  原始数据
     * @return  点击的本地状态
     *  0, 1 or 2
     */
    public static int fillLocalCacheStatus(String mid, String vid, VideoBaseInfoModel baseInfo) {
        // Returns 0, and leaves baseInfo untouched, for missing arguments or when the movie has no
        // cache row.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid) || baseInfo == null) {
            return 0;
        }

        // 优先查询 这个点击的 剧 vid 缓存状态
        VideoUrlModel videoUrl = null;

        int localCacheStatus = 0;
        CacheTaskGroup movie = getCacheMovie(mid);
        if (movie == null) {
            return localCacheStatus;
        }

        // An empty duration is filled with the saved playback position of the first watch record,
        // the same value buildLocalPlayInfo puts into duration.
        if (TextUtils.isEmpty(baseInfo.getDuration())) {
            List<CachedEpisode> records = getWatchRecordsByVid(mid, vid);
            if (ListUtils.isNotEmpty(records)) {
                Integer sec = records.get(0).getPosition();
                if (sec != null) {
                    baseInfo.setDuration(String.valueOf(sec));
                }
            }
        }

        CacheTask episode = DaoManager.getInstance().getDaoSession().getCacheTaskDao().queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid)
                        , LocalEpisodeDownModelDao.Properties.Vid.eq(vid))
                .unique();

        if (episode != null) {
            List<VideoUrlModel> streams = null;
            // When baseInfo already has play entries, the first one is changed in place. Otherwise
            // a new one is built from the episode row.
            if (ListUtils.isNotEmpty(baseInfo.getPlay())) {
                videoUrl = baseInfo.getPlay().get(0);
            }

            if (videoUrl == null) {
               videoUrl = new VideoUrlModel();
                videoUrl.setNameChs(movie.getTitle());
                if (episode.getLanguage() != null) {
                    videoUrl.setLan(episode.getLanguage());
                }

                if (episode.getTypeId() != null) {
                    videoUrl.setTypeid(String.valueOf(episode.getTypeId()));
                }

                if (episode.getEpisode() != null) {
                    videoUrl.setEpisode(String.valueOf(episode.getEpisode()));
                }

                if (episode.getSec() != null) {
                    videoUrl.setSec(String.valueOf(episode.getSec()));
                }
            }

            // The status is only raised when the database file exists and the cache engine has
            // data for the address without its query. Then 2 means every segment is complete and 1
            // means partly cached. A row whose database file is missing leaves the status at 0.
            File file = new File(episode.getDbPath());
            if (file.exists()) {
                SegmentDatabase dbModel = CacheManager.getInstance().getVideoCacheManager()
                        .getCache(VideoCacheTask.stripQuery(episode.getSourceUrl()));
                if (dbModel != null) {
                    videoUrl.setVideoSavePath(episode.getSourceUrl());
                    videoUrl.setCacheDensityType(episode.getDensity());
                    if (dbModel.isAllCompleted()) {
                        localCacheStatus = 2;
                        videoUrl.setLocalCacheStatus(2);
                        baseInfo.setLocalCacheStatus(2);
                    } else {
                        localCacheStatus = 1;
                        videoUrl.setLocalCacheStatus(1);
                        baseInfo.setLocalCacheStatus(1);
                    }
                }
            }

            // The built model is only installed when baseInfo had no play entries. Otherwise the
            // changes were already made on the existing first entry.
            if (ListUtils.isEmpty(baseInfo.getPlay())) {
                streams = new ArrayList<>();
                streams.add(videoUrl);
            }

            if (ListUtils.isNotEmpty(streams)) {
                baseInfo.setPlay(streams);
            }
        }

        List<MovieSeasonModel> seasonModels = null;

        if (movie.getTypeId() == 2) {

            // Without a season list from the server, placeholder seasons 1 to count are built. For
            // example, a count of 3 gives episodes 1, 2 and 3 with no vid.
            if (ListUtils.isEmpty(baseInfo.getVideo())) {
                seasonModels = new ArrayList<>();
                for (int i = 1; i <= movie.getCount(); i++) {
                    MovieSeasonModel item = new MovieSeasonModel();
                    item.setEpisode(i);

                    seasonModels.add(item);
                }
            } else {
                seasonModels = baseInfo.getVideo();
            }

            // 获取所有的下载完毕的集数
            List<CacheTask> episodeList = getDownloadedEpisodes(mid);

            // 遍历 比对
            for (int i = 0; i < seasonModels.size(); i++) {
                for (int j = 0; j < episodeList.size(); j++) {
                    if (seasonModels.get(i).getEpisode() == episodeList.get(j).getEpisode()) {
                        seasonModels.get(i).setHasLocalCache(true);
                        seasonModels.get(i).setVid(episodeList.get(j).getVid());
                    }
                }
            }
        }

        // Non-type-2 movies leave seasonModels null, so baseInfo's video list is not touched.
        if (ListUtils.isNotEmpty(seasonModels)) {
            baseInfo.setVideo(seasonModels);
        }

        return localCacheStatus;
    }

    /**
     * 缓存列表点击开始播放，恢复上次的进度
     *
     * @param mid   group id
     * @param vid   视频 id
     *
     */
    public static VideoBaseInfoModel buildLocalPlayInfo(String mid, String vid) {
        // Returns null for empty arguments, a missing movie row, or an episode that is not
        // finished with both statuses at 2.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid)) {
            return null;
        }

        CacheTaskGroup movie = getCacheMovie(mid);
        CacheTask task = DaoManager.getInstance().getDaoSession().getCacheTaskDao().queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid), LocalEpisodeDownModelDao.Properties.Vid.eq(vid)
                        , LocalEpisodeDownModelDao.Properties.DownStatus.eq(2), LocalEpisodeDownModelDao.Properties.FileStatus.eq(2))
                .unique();

        if (movie == null || task == null) {
            return null;
        }

        String sourceUrl = task.getUrl();
        // The address is logged before the model is built.
        com.blankj.utilcode.util.LogUtils.d(sourceUrl);

        // Only one quality slot is filled, chosen by the density stored when the cache task was
        // created.
        VideoUrlModel videoUrl = new VideoUrlModel();
        // The source address goes into the quality slot for densities 1 to 6 (the player's cache
        // manager plays it from the download through the local proxy). Any other density leaves
        // every slot empty.
        switch (task.getDensity()) {
            case 1:
                videoUrl.setFlu(sourceUrl);
                break;
            case 2:
                videoUrl.setSd(sourceUrl);
                break;
            case 3:
                videoUrl.setHd(sourceUrl);
                break;
            case 4:
                videoUrl.setFhd(sourceUrl);
                break;
            case 5:
                videoUrl.setTk(sourceUrl);
                break;
            case 6:
                videoUrl.setFk(sourceUrl);
                break;
            default:
                break;
        }

        // The title always comes from the local movie row, since no server data is involved here.
        videoUrl.setNameChs(movie.getTitle());

        if (movie.getTypeId() != null) {
            videoUrl.setTypeid(String.valueOf(movie.getTypeId()));

            if (movie.getTypeId() == 2 && task.getEpisode() != null) {
                // The player builds the label "Episode N" in Chinese from it.
                videoUrl.setEpisode(String.valueOf(task.getEpisode()));
            }
        }

        // Only the current user's records that are not deleted are used. Without a logged-in user
        // there are none, and the length and resume position stay unset.
        List<CachedEpisode> records = getWatchRecordsByVid(mid, vid);
        if (ListUtils.isNotEmpty(records)) {
            // The length of the video, as the record keeps it.
            Integer sec = records.get(0).getDuration();
            if (sec != null) {
                videoUrl.setSec(String.valueOf(sec));
            }
        }

        List<VideoUrlModel> play = new ArrayList<>();
        play.add(videoUrl);

        List<MovieSeasonModel> video = null;
        // For type 2 the season list holds only finished episodes, in ascending episode order.
        // Other types get a null season list.
        if (task.getTypeId() == 2) {
            video = new ArrayList<>();
            List<CacheTask> episodes = getDownloadedEpisodes(mid);
            for (CacheTask item : episodes) {
                MovieSeasonModel season = new MovieSeasonModel();
                season.setEpisode(item.getEpisode());
                season.setVid(item.getVid());

                video.add(season);
            }
        }

        VideoBaseInfoModel playInfo = new VideoBaseInfoModel();
        playInfo.setPlay(play);
        playInfo.setVideo(video);

        // The saved position, not the length, goes into duration. fillLocalCacheStatus fills the
        // same field in the same way.
        if (ListUtils.isNotEmpty(records)) {
            Integer sec = records.get(0).getPosition();
            if (sec != null) {
                playInfo.setDuration(String.valueOf(sec));
            }
        }

        return playInfo;
    }

    /**
     * 仅WiFi缓存开关打开后调用: 正在使用移动网络时暂停所有缓存
     */
    public static void onCacheSettingChanged() {
        // Caching is paused only while mobile data is in use. On Wi-Fi or without a connection
        // nothing changes, and resuming is left to resumeCacheIfAllowed.
        if (NetworkUtils.isMobileData()) {
            CacheManager.getInstance().pauseAll(true);
        }
    }

}
