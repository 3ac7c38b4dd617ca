/*
 * Handles the response to a request for an episode's download addresses and turns it into an
 * offline cache task. The player's current density entry picks which address field to use, and
 * VideoDownloadManager creates the task. On success the player's shared cacheStatusMap, season
 * item and cache count are refreshed. The player's context must be a MovieDetailActivity, because
 * the download listener is taken from it through a cast.
 */
package com.belvoro.player.widget.media;

import android.text.TextUtils;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DensityListModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;

class CacheSeasonSubscriber extends BaseObserver<DownloadUrlSingleModel> {
        final MovieDetailModel movieDetail;
        final MovieSeasonModel movieSeason;
        final PlayerWithCastGroup player;

        CacheSeasonSubscriber(PlayerWithCastGroup group, LoadingListener loadingListener, MovieDetailModel movieDetail, MovieSeasonModel movieSeason) {
            super(loadingListener);
            this.player = group;
            this.movieDetail = movieDetail;
            this.movieSeason = movieSeason;
        }

        @Override
        protected void onStart() {
            // Clears the showLoading flag inherited from BaseObserver when the request starts.
            this.showLoading = false;
        }

        @Override
        protected void handleResult(DownloadUrlSingleModel downloadUrlSingleModel) {
            // Nothing happens, not even a toast, when the density list is empty or densityIndex
            // falls outside it.
            if (!ListUtils.isEmpty(this.player.densityList)) {
                if (this.player.densityIndex >= 0 && this.player.densityIndex < this.player.densityList.size()) {
                    DensityListModel density = (DensityListModel) this.player.densityList.get(this.player.densityIndex);
                    String url;
                    // The density type selects the address field: 1 getFlu, 2 getSd, 3 getHd, 4
                    // getFhd, 5 getTk, 6 getFk. Any other type yields an empty address, which
                    // leads to the failure toast below.
                    switch (density.getType()) {
                        case 1:
                            url = downloadUrlSingleModel.getFlu();
                            break;
                        case 2:
                            url = downloadUrlSingleModel.getSd();
                            break;
                        case 3:
                            url = downloadUrlSingleModel.getHd();
                            break;
                        case 4:
                            url = downloadUrlSingleModel.getFhd();
                            break;
                        case 5:
                            url = downloadUrlSingleModel.getTk();
                            break;
                        case 6:
                            url = downloadUrlSingleModel.getFk();
                            break;
                        default:
                            url = "";
                            break;
                    }

                    // An empty address, whether missing for the chosen density or caused by an
                    // unknown type, shows a failure toast and creates no task.
                    if (TextUtils.isEmpty(url)) {
                        this.player.showToast("获取地址失败");
                    } else if (VideoDownloadManager.createCacheTask(this.movieDetail.getMid(), this.movieSeason.getVid(), url, this.movieDetail.getMname(), this.movieDetail.getVcover(), this.movieDetail.getHcover(), this.movieSeason.getCover(), this.movieDetail.getTypeid(), this.movieDetail.getVideo().size(), this.movieSeason.getEpisode(), density.getType(), TimeUtils.toInt(this.movieSeason.getSec()), ((MovieDetailActivity) this.player.getContext()).getDownloadListener(), "")) {
                        // The status map is loaded lazily from the download manager for this movie
                        // on first use, so the put below never hits null.
                        if (this.player.cacheStatusMap == null) {
                            this.player.cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(this.movieDetail.getMid());
                        }

                        // The stored record of the new task is read back and wrapped in a status
                        // model keyed by video id, so the season list can show the episode's new
                        // cache state.
                        CacheTask record = VideoDownloadManager.getEpisodeRecord(this.movieDetail.getMid(), this.movieSeason.getVid());
                        this.player.cacheStatusMap.put(this.movieSeason.getVid(), new CacheEpisodeStatusModel(record));
                        // The success toast is skipped whenever checkWifiOnlyCache returns true.
                        if (!this.player.checkWifiOnlyCache()) {
                            this.player.showToast("缓存添加成功");
                        }

                        this.player.refreshSeasonItem(this.movieSeason.getVid());
                        this.player.refreshCacheCount();
                    }

                }
            }
        }
    }
