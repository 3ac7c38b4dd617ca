/*
 * Lists a series' episodes in a download list, each row showing a two-digit episode number and a
 * cache status. The full bind records vid→position and delegates to bindItem. The payload path of
 * CacheBaseAdapter also calls bindItem when refreshItem targets one vid. bindItem chooses between
 * hidden views, a finished tick, or a download icon with a progress bar.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.download.ProgressBarHelper;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;
import com.belvoro.player.model.CacheEpisodeStatusModel;

import java.util.List;
import java.util.Locale;

public class MovieCacheEpisodeAdapter extends CacheBaseAdapter<MovieSeasonModel> {

    public MovieCacheEpisodeAdapter(Context context, List<MovieSeasonModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_cache_episode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtType = holder.getView(R.id.txt_episode);
        MovieSeasonModel model = data.get(position);
        // Recorded for every bound row so refreshItem can later rebind only this row's status.
        positionByVid.put(model.getVid(), position);
        // Zero-padded to two digits: episode 7 shows "07", and 12 shows "12".
        txtType.setText(String.format(Locale.getDefault(), "%02d", model.getEpisode()));
        bindItem(holder, model);
    }

    @Override
    public void bindItem(ViewHolder holder, MovieSeasonModel item) {
        // Without a vid there is no cache entry to look up, so nothing is redrawn.
        if (holder == null || item == null || TextUtils.isEmpty(item.getVid())) {
            return;
        }
        ImageView imageView = holder.getView(R.id.img_task_status);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        if (imageView == null || progressBar == null) {
            return;
        }
        // A null or empty map, or a missing vid, means the episode is not cached, so both views
        // are hidden.
        if (ListUtils.isEmpty(cacheStatusMap) || !cacheStatusMap.containsKey(item.getVid())) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            return;
        }
        CacheEpisodeStatusModel model = cacheStatusMap.get(item.getVid());
        // A key mapped to null is handled the same as a missing key.
        if (model == null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            return;
        }
        // The tick shows when the model is marked complete or when the task status reports
        // COMPLETED; the bar is hidden in both cases.
        if (model.isComplete()) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_movie_download_right);
        } else {
            VideoCacheTaskModel.Status status = TaskStatus.getTaskStatus(model.getTaskInfo());
            if (status == VideoCacheTaskModel.Status.COMPLETED) {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_movie_download_right);
            } else {
                // Every other status shows the download icon together with the bar.
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_movie_download);
                // Progress is getDownloadedSize() measured against getTotalSize(). A total of zero or
                // less resets the bar to 0.
                if (model.getTaskInfo().getTotalSize() > 0) {
                    ProgressBarHelper.setProgressWithMaxAnimated(progressBar, model.getTaskInfo().getDownloadedSize(), model.getTaskInfo().getTotalSize(), false);
                } else {
                    progressBar.setProgress(0);
                }
            }
        }
    }
}
