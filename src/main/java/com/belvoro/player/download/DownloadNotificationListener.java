/*
 * Shows one ongoing system notification per cache task, keyed by task id plus
 * NOTIFICATION_ID_BASE. The bar is indeterminate on connect, shows a percentage while downloading,
 * and the notification is removed when the task ends. A single shared builder is reconfigured
 * before each notify, so title, text and progress are set again on every call. Titles are looked
 * up once per task key from the stored movie and episode records and kept in titleCache.
 */
package com.belvoro.player.download;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import androidx.collection.ArrayMap;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.server.ForegroundDownloadService;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;

import java.util.Locale;

public class DownloadNotificationListener implements DownloadListener {
    /**
     * Added to each task id to form its notification id; for example, task 3 posts as 4101.
     */
    public static final int NOTIFICATION_ID_BASE = 4098;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private ArrayMap<String, String> titleCache;

    public DownloadNotificationListener() {
        notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        ForegroundDownloadService.createChannel(notificationManager);
        notificationBuilder = new NotificationCompat.Builder(App.getInstance(), ForegroundDownloadService.class.getSimpleName());
        notificationBuilder.setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher);

        titleCache = new ArrayMap<>();
    }

    /**
     * Builds the title once per key. If the mid or vid tag is empty, nothing is cached, so the
     * title stays null and the lookup is tried again on the next event.
     */
    private void updateTitle(@NonNull VideoCacheTask task, String key) {
        if (!titleCache.containsKey(key)) {
            String mid = (String) task.getTag(R.id.download_mid);
            String vid = (String) task.getTag(R.id.download_vid);
            if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid)) return;
            CacheTaskGroup group = VideoDownloadManager.getCacheMovie(mid);
            // Type 2 groups get the episode number appended to the group title; any other type, or
            // a null type, uses the group title alone.
            if (group.getType() != null && group.getType() == 2) {
                CacheTask episode = VideoDownloadManager.getEpisodeRecord(mid, vid);
                titleCache.put(key, group.getTitle() + String.format(Locale.getDefault(), "第%d集", episode.getEpisodeNum()));
            } else {
                titleCache.put(key, group.getTitle());
            }
        }
    }

    @Override
    public void taskStarted(@NonNull VideoCacheTask task) {

    }

    @Override
    public void taskConnected(@NonNull VideoCacheTask task) {
        String key = task.getKey();
        updateTitle(task, key);
        int id = task.getTaskId() + NOTIFICATION_ID_BASE;
        notificationBuilder.setContentTitle(titleCache.get(key));
        notificationBuilder.setContentText("开始下载");
        notificationBuilder.setProgress(0, 0, true);
        notificationManager.notify(id, notificationBuilder.build());
    }

    @Override
    public void taskProgress(@NonNull VideoCacheTask task, long currentSize, long totalSize) {
        String key = task.getKey();
        updateTitle(task, key);
        int id = task.getTaskId() + NOTIFICATION_ID_BASE;
        notificationBuilder.setContentTitle(titleCache.get(key));

        // Computed as a float percentage and truncated; for example, 30 of 120 bytes gives 25, and
        // anything past 100 is clamped.
        int progress = (int) (currentSize * 100f / totalSize);
        if (progress > 100) progress = 100;
        notificationBuilder.setContentText("下载中" + progress + "%");
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(id, notificationBuilder.build());
    }

    @Override
    public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        int id = task.getTaskId() + NOTIFICATION_ID_BASE;
        // Cancelling by the same derived id removes the notification whatever the end cause.
        notificationManager.cancel(id);
    }
}
