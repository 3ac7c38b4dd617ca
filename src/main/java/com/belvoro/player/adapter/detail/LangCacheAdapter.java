/*
 * Shows one title's language sources in a download list, each row labelled with the shared title,
 * its lid in parentheses, and a size. The full bind records vid→position for refreshItem and then
 * calls bindItem. bindItem, which the payload path of CacheBaseAdapter also uses, redraws only the
 * status: hidden views, a finished tick, or a download icon with a progress bar and
 * downloaded/total text.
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
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.LangSourceModel;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;

import java.util.List;

public class LangCacheAdapter extends CacheBaseAdapter<LangSourceModel> {

    /**
     * Shown with an "M" suffix on every row; setting it rebinds all rows.
     */
    private String sizeMb;
    private String title;

    public void setSizeMb(String sizeMb) {
        this.sizeMb = sizeMb;
        notifyDataSetChanged();
    }

    public LangCacheAdapter(Context context, List<LangSourceModel> items, String title) {
        super(context, items);
        this.title = title;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_cache_lang;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtType = holder.getView(R.id.txt_episode);
        TextView txtTitle = holder.getView(R.id.txt_episode_info);
        LangSourceModel model = data.get(position);
        // Recorded before bindItem so that refreshItem can later target this row.
        positionByVid.put(model.getVid(), position);
        txtType.setText(title);
        if (!TextUtils.isEmpty(model.getLid())) {
            // For example, title "Film" with lid "en" shows "Film(en)"; an empty lid leaves the
            // title alone.
            txtType.append("(" + model.getLid() + ")");
        }
        // Written first because bindItem may replace it with download progress text.
        txtTitle.setText(sizeMb + "M");
        bindItem(holder, model);
    }

    @Override
    public void bindItem(ViewHolder holder, LangSourceModel item) {
        // A row without a vid has no cache entry to look up, so nothing is redrawn.
        if (holder == null || item == null || TextUtils.isEmpty(item.getVid())) {
            return;
        }
        TextView sizeTxt = holder.getView(R.id.txt_episode_info);
        ImageView imageView = holder.getView(R.id.img_task_status);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        if (sizeTxt == null || imageView == null || progressBar == null) {
            return;
        }

        // A null or empty map, or a missing vid, means the source is not cached, so the bar and
        // icon are both hidden.
        if (ListUtils.isEmpty(cacheStatusMap) || !cacheStatusMap.containsKey(item.getVid())) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            return;
        }
        CacheEpisodeStatusModel model = cacheStatusMap.get(item.getVid());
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
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_movie_download);
                // With a known total, for example 25 of 100 bytes, the bar fills a quarter and the
                // text shows the formatted downloaded/total. A total of 0 or less resets the bar
                // to 0 and keeps the size text.
                if (model.getTaskInfo().getTotalSize() > 0) {
                    ProgressBarHelper.setProgressWithMaxAnimated(progressBar, model.getTaskInfo().getDownloadedSize(), model.getTaskInfo().getTotalSize(), false);
                    sizeTxt.setText(FileUtil.formatSize(model.getTaskInfo().getDownloadedSize()) + "/" + FileUtil.formatSize(model.getTaskInfo().getTotalSize()));
                } else {
                    progressBar.setProgress(0);
                }
            }
        }
    }
}
