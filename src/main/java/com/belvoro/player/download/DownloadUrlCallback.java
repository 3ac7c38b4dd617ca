/*
 * Handles a request for a fresh download URL for one video. onStart marks the video as resuming in
 * the owner and bumps its retry count. If the URL for the task's source type is non-empty, it
 * rewrites the matching stored record, points the cache task at the new URL, re-registers the
 * cache listener and enqueues the task through the proxy. It then posts a DownloadTaskCreate event
 * and saves a statistics record. The video leaves resumingVids once a result or an API error
 * arrives.
 */
package com.belvoro.player.download;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.DownloadTaskCreate;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.videocache.model.VideoCacheTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

class DownloadUrlCallback extends BaseObserver<DownloadUrlSingleModel> {

    final VideoDownloadManager owner;
    final VideoCacheTask cacheTask;
    final String videoId;
    final int sourceType;
    final String mid;

    DownloadUrlCallback(VideoDownloadManager owner, String videoId, int sourceType, String mid, VideoCacheTask cacheTask) {
        this.owner = owner;
        this.videoId = videoId;
        this.sourceType = sourceType;
        this.mid = mid;
        this.cacheTask = cacheTask;
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoading = false;
        redirectToLogin = false;
        showErrorToast = false;
        owner.resumingVids.add(videoId);

        // The first attempt stores 1 and each later onStart adds one, so a third call leaves 3.
        Integer count = owner.retryCounts.get(videoId);
        if (count == null) {
            count = 0;
        }
        owner.retryCounts.put(videoId, count + 1);
    }

    @Override
    protected void handleResult(DownloadUrlSingleModel attr) {
        String newUrl = attr.getUrlBySourceType(sourceType);
        if (!TextUtils.isEmpty(newUrl)) {
            AbstractDao dao = DaoManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
            // greenDAO's unique() throws if this mid and vid pair matches more than one row, and
            // returns null if it matches none.
            CacheTask match = (CacheTask) dao.queryBuilder()
                    .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                            LocalEpisodeDownModelDao.Properties.Vid.eq(videoId))
                    .unique();
            if (match != null) {
                match.setUrl(newUrl);
                match.setDownloadUrl(newUrl);
                dao.update(match);
                // Failures while restarting are only logged, so the stored URL stays updated even
                // if enqueueing fails.
                try {
                    cacheTask.setUrl(newUrl);
                    VideoDownloadManager.startCacheTask(cacheTask, VideoDownloadManager.getInstance().getCacheListener());
                    cacheTask.enqueue(VideoDownloadManager.getInstance().getCacheController().getProxy());

                    EventBus.getDefault().post(new DownloadTaskCreate(cacheTask.getTaskId(), cacheTask.getUrl(), mid, videoId, true));
                    DaoManager.saveJsonRecord(StatisticsParams.build(
                            "scene_id", "4.13",
                            "mid", mid,
                            "vid", videoId));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
        // Runs whether or not a URL or a record was found, so a successful response always clears
        // the resuming mark.
        owner.resumingVids.remove(videoId);
    }

    @Override
    protected void onApiError(ApiException exception) {
        super.onApiError(exception);
        owner.resumingVids.remove(videoId);
    }
}
