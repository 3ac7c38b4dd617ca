/*
 * Binds one row per episode: cover, episode number, duration and size or an on-date text, and a
 * cache indicator. A full bind fills the whole row and records the position of each episode that
 * has no on-date, keyed by vid. refreshItemByVid looks that position up and sends a payload
 * change, which the payload overload routes to updateItemStatus so only the cache views are
 * redrawn. updateItemStatus reads cacheStatusMap and downloadStatus. Both are set from outside
 * without any redraw, so callers set them first and then refresh rows.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.download.ProgressBarHelper;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.progressbar.RoundProgressBarWidthNumber;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Locale;

public class MovieSeasonAdapter extends BaseRecyclerAdapter<MovieSeasonModel> {

    /* 缓存列表，key：vid */
    private ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap;
    /**
     * Click callback assigned by setListener; it stays null until that call.
     */
    SeasonActionListener listener;
    /* key: vid  val :position */
    private ArrayMap<String, Integer> vidPositionMap = new ArrayMap<>();

    /**
     * Chooses the icon for episodes with no cache entry: 1 shows icon_download_off and any other
     * value shows icon_download_un.
     */
    private int downloadStatus;

    /**
     * Image shown when an episode's own cover is empty; set through setDefaultCover before
     * binding.
     */
    private String defaultCover;

    public MovieSeasonAdapter(Context context, List<MovieSeasonModel> items) {
        super(context, items);
    }

    /**
     * Positions recorded by vid are dropped on detach, so refreshItemByVid does nothing until rows
     * are bound again.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        vidPositionMap.clear();
    }

    /**
     * Only stores the value; rows already on screen keep their icon until they are rebound.
     */
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * A non-empty payload, such as the one refreshItemByVid sends, redraws only the cache views
     * through updateItemStatus. An empty payload list falls back to the full bind in the
     * superclass.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 更新状态
            updateItemStatus(holder, data.get(position));
        }
    }

    /**
     * 根据给定视频id刷新缓存状态
     */
    public void refreshItemByVid(String vid) {
        // An empty vid has nothing to look up.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // The position comes from the last full bind of that vid. A vid that was never bound, or
        // was only bound with an on-date, gives null and is skipped.
        Integer position = vidPositionMap.get(vid);
        // The range check drops a stale position after the data shrank; for example, position 9
        // with 5 items is ignored. The value 2 is only a payload, because the bind checks that
        // payloads exist, not what they hold.
        if (position != null && position >= 0 && position < data.size()) {
            notifyItemChanged(position, 2);
        }
    }

    /**
     * Full bind: cover, labels and click listeners, then the cache views through updateItemStatus.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView coverView = holder.getView(R.id.img_cover);
        ImageView playView = holder.getView(R.id.img_play);
        TextView episodeView = holder.getView(R.id.txt_episode);
        TextView episodeInfoView = holder.getView(R.id.txt_episode_info);
        TextView introView = holder.getView(R.id.txt_intro);

        RoundProgressBarWidthNumber progressBar = holder.getView(R.id.progressBar);
        ImageView taskStatusImage = holder.getView(R.id.img_task_status);
        ImageView cacheImage = holder.getView(R.id.img_cache_able);

        MovieSeasonModel item = data.get(position);
        // 设置图片
        if (TextUtils.isEmpty(item.getCover())) {
            // Falls back to defaultCover when the episode has no cover.
            ImageLoader2.display(defaultCover, coverView, context);
        } else {
            ImageLoader2.display(item.getCover(), coverView, context);
        }
        // 设置集数以及时长或上线日期
        episodeView.setText(String.format(Locale.getDefault(), "第%d集", item.getEpisode()));
        // An empty on-date registers the row for refreshItemByVid, shows the play icon and sets
        // info text such as the formatted duration plus "|350M" for mp4Size 350. Otherwise the
        // on-date replaces the description and the info text is cleared. Both branches set all
        // three views because holders are reused.
        if (TextUtils.isEmpty(item.getOnDate())) {
            vidPositionMap.put(item.getVid(), position);
            playView.setVisibility(View.VISIBLE);
            episodeInfoView.setText(TimeUtils.formatDuration(item.getSec()) + "|" + item.getMp4Size() + "M");
            introView.setText(item.getDescribes());
        } else {
            playView.setVisibility(View.GONE);
            episodeInfoView.setText("");
            introView.setText(item.getOnDate());
        }

        // 绑定监听事件
        coverView.setOnClickListener(new ItemActionClickListener(this, holder, position));
        // Each bind creates new listeners that carry this row's holder and position. They replace
        // any listeners left on a recycled view.
        cacheImage.setOnClickListener(new com.belvoro.player.adapter.detail.ItemClickListener(this, holder, position));
        progressBar.setOnClickListener(new ItemLongClickListener(this, holder, position));

        // Runs last so that the cache views match this item.
        updateItemStatus(holder, item);
    }

    /**
     * 更新项目状态
     */
    private void updateItemStatus(ViewHolder holder, MovieSeasonModel item) {
        // Status is keyed by vid, so rows without one are left untouched.
        if (holder == null || item == null || TextUtils.isEmpty(item.getVid())) {
            return;
        }
        RoundProgressBarWidthNumber progressBar = holder.getView(R.id.progressBar);
        ImageView taskStatusImage = holder.getView(R.id.img_task_status);
        ImageView cacheImage = holder.getView(R.id.img_cache_able);
        // Layouts lacking any of the three cache views are skipped.
        if (cacheImage == null || progressBar == null || taskStatusImage == null) {
            return;
        }

        // 设置缓存状态
        if (!TextUtils.isEmpty(item.getOnDate())) {
            // Rows with an on-date show no cache controls at all.
            progressBar.setVisibility(View.GONE);
            taskStatusImage.setVisibility(View.GONE);
            cacheImage.setVisibility(View.GONE);
            return;
        }

        // Every branch below sets the visibility of all three views, since a recycled holder may
        // still show another episode's state. An entry that is present but null hides everything.
        if (!ListUtils.isEmpty(cacheStatusMap) && cacheStatusMap.containsKey(item.getVid())) {
            CacheEpisodeStatusModel statusModel = cacheStatusMap.get(item.getVid());
            if (statusModel == null) {
                progressBar.setVisibility(View.GONE);
                taskStatusImage.setVisibility(View.GONE);
                cacheImage.setVisibility(View.GONE);
                return;
            }
            // When complete, only the cache icon shows. When unfinished, the progress bar shows,
            // and the downloaded size and total size go to ProgressBarHelper.
            if (statusModel.isComplete()) {
                // 缓存完成
                progressBar.setVisibility(View.GONE);
                taskStatusImage.setVisibility(View.GONE);
                cacheImage.setVisibility(View.VISIBLE);
                cacheImage.setImageResource(R.mipmap.icon_add_on);
            } else {
                // 缓存中
                progressBar.setVisibility(View.VISIBLE);
                taskStatusImage.setVisibility(View.VISIBLE);
                taskStatusImage.setImageResource(R.mipmap.icon_movie_download);
                cacheImage.setVisibility(View.GONE);
                ProgressBarHelper.setProgressWithMaxAnimated(progressBar, statusModel.getTaskInfo().getDownloadedSize(), statusModel.getTaskInfo().getTotalSize(), false);
            }
        } else {
            // With no entry for the vid, or a map ListUtils reports empty, the cache icon follows
            // downloadStatus.
            progressBar.setVisibility(View.GONE);
            taskStatusImage.setVisibility(View.GONE);
            cacheImage.setVisibility(View.VISIBLE);
            cacheImage.setImageResource(downloadStatus == 1 ? R.mipmap.icon_download_off : R.mipmap.icon_download_un);
        }
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_pop_seasons_movie_detail;
    }

    public void setListener(SeasonActionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the map by reference and does not redraw rows. Call refreshItemByVid or a notify
     * method after setting it.
     */
    public void setCacheStatusMap(ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap) {
        this.cacheStatusMap = cacheStatusMap;
    }

    /**
     * 设置默认图片
     */
    public void setDefaultCover(String defaultCover) {
        this.defaultCover = defaultCover;
    }

    /**************************************************************************************************************************************
     * 内部接口封装
     **************************************************************************************************************************************/

    /**
     * 季操作监听器
     */
    public interface SeasonActionListener {

        /**
         * 封面点击
         */
        void onCoverClick(ViewHolder holder, int position);

        /**
         * 缓存点击
         */
        void onCacheClick(ViewHolder holder, int position);

        /**
         * 缓存进度点击
         */
        void onProgressClick(ViewHolder holder, int position);
    }

}
