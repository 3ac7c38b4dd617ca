/*
 * Handles taps on episode rows of the cache popup's season list. Each handler reads the current
 * movie detail from the popup's activity and indexes its video list by the row position. Each
 * handler stops early when no detail is loaded or when the episode has a non-empty on-date. A
 * cover tap passes a chain of early returns and then requests a download URL, handing the result
 * to DownloadUrlSubscriber. A progress tap closes the popup and opens the player for that episode.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.detail.MovieSeasonAdapter;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

class EpisodeClickListener
        implements MovieSeasonAdapter.SeasonActionListener {

    final MovieCachePopup owner;

    EpisodeClickListener(MovieCachePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onCoverClick(
            BaseRecyclerAdapter.ViewHolder itemHolder,
            int position) {
        MovieDetailModel detailModel = owner.activity.getMovieDetail();
        if (null == detailModel) {
            return;
        }

        if (detailModel.getCopyright() != 1) {
            owner.activity.showErrorMessage("应版权方要求该影片不支持缓存");
            return;
        }
        // The position must be a valid index into getVideo(); the row index is used directly as
        // the list index.
        MovieSeasonModel seasonModel = detailModel.getVideo().get(position);
        // 该剧集未上映
        if (!TextUtils.isEmpty(seasonModel.getOnDate())) {
            return;
        }

        // 该剧集已经缓存
        CacheTask cacheStatusModel = VideoDownloadManager.getEpisodeRecord(detailModel.getMid(), seasonModel.getVid());
        // An existing download record for this mid and vid pair ends the tap, so the same episode
        // is not requested a second time.
        if (null != cacheStatusModel) {
            return;
        }
        // The Wi-Fi tip is shown when needed; the download is still requested, and held off Wi-Fi.
        owner.showWifiCacheTipIfNeeded();

        // The request carries mid, vid and typeid; getDownloadUrl receives these in their
        // getPriParams() form.
        RequestModel params = new RequestModel();
        params.put("mid", detailModel.getMid());
        params.put("vid", seasonModel.getVid());
        params.put("typeid", detailModel.getTypeid());

        // The call runs on the schedulers from RxSchedulers.applySchedulers. DownloadUrlSubscriber
        // gets this listener plus the activity, detail and season, so it has what it needs once
        // the URL arrives.
        ApiClient.getApi()
                .getDownloadUrl(params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DownloadUrlSubscriber(this,
                        owner.activity,
                        detailModel,
                        seasonModel));
    }

    @Override
    public void onCacheClick(
            BaseRecyclerAdapter.ViewHolder itemHolder,
            int position) {
        MovieDetailModel detailModel = owner.activity.getMovieDetail();
        if (null == detailModel) {
            return;
        }
        MovieSeasonModel seasonModel = detailModel.getVideo().get(position);
        // 该剧集未上映
        if (!TextUtils.isEmpty(seasonModel.getOnDate())) {
            return;
        }

        // Only an episode already present in cacheStatusMap is looked at; a null status stored for
        // its vid returns early.
        if (!ListUtils.isEmpty(owner.cacheStatusMap)
                && owner.cacheStatusMap.containsKey(seasonModel.getVid())) {
            CacheEpisodeStatusModel statusModel = owner.cacheStatusMap.get(seasonModel.getVid());
            if (statusModel == null) {
                return;
            }

        }
    }

    @Override
    public void onProgressClick(
            BaseRecyclerAdapter.ViewHolder itemHolder,
            int position) {
        // 收起小窗
        owner.cachePopup.dismiss();

        // The popup is dismissed before this check, so it closes even when the detail is missing
        // or the episode has not been released.
        MovieDetailModel detailModel = owner.activity.getMovieDetail();
        if (null == detailModel) {
            return;
        }

        MovieSeasonModel seasonModel = detailModel.getVideo().get(position);
        // 该剧集未上映
        if (!TextUtils.isEmpty(seasonModel.getOnDate())) {
            return;
        }
        // 跳转到播放页
        VideoPlayerActivity.start(owner.activity,
                detailModel.getMid(),
                seasonModel.getVid(),
                detailModel.getMname(),
                detailModel.getHcover(),
                17,
                "0");
    }
}
