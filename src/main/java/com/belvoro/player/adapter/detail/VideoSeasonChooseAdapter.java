/*
 * A grid of episode numbers for choosing episodes to download, each tile carrying a cache status
 * icon. Full binds color the tile and record vid→position. refreshItem posts a payload change for
 * one vid, and the three-argument onBindViewHolder sends it to bindDownloadStatus alone, leaving
 * the number and color as they are. Status comes from cacheStatusMap, which the caller supplies.
 */
package com.belvoro.player.adapter.detail;

import androidx.collection.ArrayMap;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;

import java.util.List;

public class VideoSeasonChooseAdapter extends BaseRecyclerAdapter<MovieSeasonModel> {

    /**
     * 各VID对应的缓存状态
     */
    private ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap;

    /**
     * 根据Id查找position
     */
    protected ArrayMap<String, Integer> positionByVid = new ArrayMap<>();

    /**
     * Keeps the caller's map reference and sends no notify, so status changes appear on the next
     * bind or refreshItem.
     */
    public void setCacheStatusMap(ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap) {
        this.cacheStatusMap = cacheStatusMap;
    }

    public VideoSeasonChooseAdapter(Context context, List<MovieSeasonModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_season_choose;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Positions are forgotten on detach, so refreshItem finds nothing until rows are bound
        // again.
        positionByVid.clear();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; any payload, such as the 2 from refreshItem,
        // redraws only the status icon.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            MovieSeasonModel model = data.get(position);
            bindDownloadStatus(holder, model);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtType = holder.getView(R.id.txt_type);
        MovieSeasonModel model = data.get(position);
        txtType.setText(model.getEpisode() + "");
        // Only rows with a vid can be found by refreshItem; rows without one are drawn grey.
        if (!TextUtils.isEmpty(model.getVid())) {
            positionByVid.put(model.getVid(), position);
            txtType.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            txtType.setTextColor(ContextCompat.getColor(context, R.color.C_3c3c3c));
        }
        bindDownloadStatus(holder, model);
    }

    protected void bindDownloadStatus(ViewHolder holder, MovieSeasonModel model) {
        // With an empty vid the icon is hidden.
        if (holder == null || model == null) {
            return;
        }
        ImageView imageView = holder.getView(R.id.img_down_status);
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(model.getVid()) || !TextUtils.isEmpty(model.getOnDate())) {//有上映日期时不显示状态
            imageView.setVisibility(View.GONE);
            return;
        }
        // A null or empty map, a missing key, or a key mapped to null all hide the icon.
        if (ListUtils.isEmpty(cacheStatusMap) || !cacheStatusMap.containsKey(model.getVid())) {
            imageView.setVisibility(View.GONE);
            return;
        }
        CacheEpisodeStatusModel dataModel = cacheStatusMap.get(model.getVid());
        if (dataModel == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // The tick shows when the model is complete or when the task status is COMPLETED; any
        // other status shows the download icon.
        if (dataModel.isComplete()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_movie_download_right);
        } else {
            VideoCacheTaskModel.Status status = TaskStatus.getTaskStatus(dataModel.getTaskInfo());
            if (status == VideoCacheTaskModel.Status.COMPLETED) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_movie_download_right);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_movie_download);
            }
        }
    }

    public void refreshItem(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        Integer position = positionByVid.get(vid);
        // Unknown vids are ignored, as are positions outside the current data, such as 5 after the
        // list shrank to 4 items.
        if (position != null && position >= 0 && position < data.size()) {
            notifyItemChanged(position, 2);// payloads只要非空都可以刷新
        }
    }

}
