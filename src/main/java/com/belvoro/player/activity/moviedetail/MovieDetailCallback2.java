/*
 * Loads MovieDetailActivity's movie detail with fallbacks. A successful reply is stored through
 * CacheDiskUtils under a key built from movieId and then bound to the page. An API error first
 * tries that disk copy, then a cache group with status 2 whose downloaded episodes fill the
 * cache-source list, and otherwise shows the error view and a play error. Each path settles which
 * vid is played and sets dataLoaded back to true after onStart cleared it.
 */
package com.belvoro.player.activity.moviedetail;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

class MovieDetailCallback2 extends BaseObserver<MovieDetailModel> {
    final MovieDetailActivity activity;

    MovieDetailCallback2(MovieDetailActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The full-page loading view appears only when no movie with a mid is present yet, and in
        // that case the inherited showLoading flag is cleared in favour of loadManager's view.
        if (activity.movie == null || TextUtils.isEmpty(activity.movie.getMid())) {
            showLoading = false;
            activity.loadManager.showLoading();
        }

        // dataLoaded stays false while the request is in flight, and each handler below sets it
        // back to true.
        activity.dataLoaded = false;
    }

    @Override
    protected void onSuccess(MovieDetailModel data) {
        activity.loadManager.showContent();
        activity.movie = data;
        // This key must match the one read in onApiError, or the offline fallback never finds the
        // copy.
        String serverId = "m=movlib&c=movie&a=summary&edition=3&mid=" + activity.movieId;
        CacheDiskUtils.getInstance().put(serverId, activity.movie);
        // Without an incoming vid, the movie's recent-watch vid is played. With one, no playVideo
        // call is made here, and the movie's recent-watch record is updated to that vid instead.
        if (TextUtils.isEmpty(activity.vid)) {
            activity.vid = activity.movie.getRecentWatchVid();
            activity.playerGroup.playVideo(activity.movieId, activity.vid);
        } else {
            activity.movie.updateRecentWatchVid(activity.vid);
        }
        activity.bindMovieDetail(data);
        activity.dataLoaded = true;
    }

    @Override
    protected void onApiError(ApiException error) {
        String key = "m=movlib&c=movie&a=summary&edition=3&mid=" + activity.movieId;
        // Reads back the copy saved by onSuccess through the model's Parcelable CREATOR.
        activity.movie = CacheDiskUtils.getInstance().getParcelable(key, MovieDetailModel.CREATOR);
        if (activity.movie != null) {
            activity.loadManager.showContent();
            if (TextUtils.isEmpty(activity.vid)) {
                activity.vid = activity.movie.getRecentWatchVid();
                activity.playerGroup.playVideo(activity.movieId, activity.vid);
            } else {
                activity.movie.updateRecentWatchVid(activity.vid);
            }
            activity.bindMovieDetail(activity.movie);
            activity.dataLoaded = true;
            return;
        }

        CacheTaskGroup cacheTaskGroup = VideoDownloadManager.getCacheMovie(activity.movieId);
        // Only a group with status 2 is used. The downloaded list needs at least one entry, so an
        // empty list still shows the error view.
        if (cacheTaskGroup != null && cacheTaskGroup.getStatus() != null && cacheTaskGroup.getStatus().intValue() == 2) {
            List<CacheTask> cacheTaskList = VideoDownloadManager.getDownloadedEpisodes(activity.movieId);
            if (ListUtils.isNotEmpty(cacheTaskList) && cacheTaskList.size() > 0) {
                List<MovieSeasonModel> seasonModels = new ArrayList<>();
                int selectIndex = 0;
                // Builds one episode model per downloaded task, each flagged as locally cached,
                // with its sec value turned into text.
                for (int i = 0; i < cacheTaskList.size(); i++) {
                    MovieSeasonModel seasonModel = new MovieSeasonModel();
                    CacheTask cacheTask = cacheTaskList.get(i);
                    seasonModel.setCover(cacheTask.getCover());
                    seasonModel.setEpisode(cacheTask.getEpisode());
                    seasonModel.setVid(cacheTask.getVid());
                    seasonModel.setHasLocalCache(true);
                    seasonModel.setSec(String.valueOf(cacheTask.getSec()));
                    seasonModels.add(seasonModel);
                }
                activity.layoutCacheSource.setVisibility(View.VISIBLE);
                activity.layoutInfoTop.setVisibility(View.GONE);
                activity.layoutEpisode.setVisibility(View.GONE);
                activity.layoutActor.setVisibility(View.GONE);
                activity.layoutMovieSource.setVisibility(View.GONE);
                activity.layoutClips.setVisibility(View.GONE);
                activity.layoutRelation.setVisibility(View.GONE);
                activity.txtCopyright.setVisibility(View.GONE);
                // For example, vid v2 with downloads v1, v2 and v3 selects index 1 and starts
                // nothing. Vid v9 falls back to v1 at index 0 and plays it, and an empty vid also
                // plays v1.
                if (!TextUtils.isEmpty(activity.vid)) {
                    int index = -1;
                    for( int i = 0; i < seasonModels.size(); i++) {
                        MovieSeasonModel model = seasonModels.get(i);
                        if (activity.vid.equals(model.getVid())) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        activity.vid = seasonModels.get(0).getVid();
                        activity.playerGroup.playVideo(activity.movieId, activity.vid);
                    } else {
                        selectIndex = index;
                    }
                } else {
                    activity.vid = seasonModels.get(0).getVid();
                    activity.playerGroup.playVideo(activity.movieId, activity.vid);
                }
                activity.cacheSourceAdapter.setSelectable(true);
                activity.cacheSourceAdapter.setSelectedPosition(selectIndex);
                activity.cacheSourceAdapter.setData(seasonModels);
                // Scrolls so the selected episode is in view.
                activity.recyclerViewCacheSource.scrollToPosition(selectIndex);

                activity.loadManager.showContent();
            } else {
                activity.layoutCacheSource.setVisibility(View.GONE);
                activity.loadManager.showError();
            }
        } else {
            // With neither a disk copy nor a usable cache group, both the page and the player show
            // their error states.
            activity.loadManager.showError();
            activity.playerGroup.setServerErrorForCallBack();
            activity.playerGroup.showPlayError();
        }


        // Set even when only the error view is shown, so dataLoaded means the request has
        // finished, not that data exists.
        activity.dataLoaded = true;
    }
}
