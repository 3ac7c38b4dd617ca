/*
 * Shows watch history with a cover, a title or season/episode label and a progress bar, and loads
 * more pages while scrolling. Attaching adds a RecordScrollListener that reads layoutManager,
 * pageInfo and loading and calls loadPage. The resulting RecordLoadCallback toggles loading and
 * merges the fetched list into the data. The constructor seeds pageInfo from the size of the
 * starting list.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.manager.PlayerCacheManager;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class RecordAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    private MovieCategoryModel category;
    /**
     * Set only when attached with a LinearLayoutManager. Otherwise it stays null, and the scroll
     * listener never loads.
     */
    LinearLayoutManager layoutManager;
    /**
     * Shared with RecordScrollListener and RecordLoadCallback.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    /**
     * True from the callback's onStart until success or error, which blocks a second load.
     */
    boolean loading = false;

    public RecordAdapter(Context context, MovieCategoryModel category) {
        super(context, category.getMovlist());
        this.category = category;
        // 计算页码
        if (ListUtils.isNotEmpty(category.getMovlist())) {
            // Uses pages of 20: 45 items give cur 2 and totalPage 3, and 20 items give 1 and 2.
            // With fewer than 20, pageInfo keeps its defaults.
            int count = category.getMovlist().size();
            if (count >= 20) {
                int cur = count / 20;
                pageInfo.setCur(cur);
                pageInfo.setTotalPage(cur + 1);
            }
        }
    }

    /**
     * The context must implement LoadingListener or the cast throws. Results arrive in a new
     * RecordLoadCallback.
     */
    final void loadPage(int page) {
        PlayerCacheManager.getInstance().fetchHistoryList(page, new RecordLoadCallback(this),
                false, false, (LoadingListener) context);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Removes the same listener instance that onAttachedToRecyclerView added.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Any other layout manager leaves layoutManager unchanged.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView cover = holder.getView(R.id.img_cover);
        TextView txt_day = holder.getView(R.id.txt_record);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        ImageView detail = holder.getView(R.id.img_detail);
        TextView episode = holder.getView(R.id.txt_episode);

        MovieListItemModel item = data.get(position);

        ImageLoader2.display(item.getVcover(), cover, context);

        // Progress is mdur divided by sec as a percentage, so mdur 300 and sec 1200 give 25. A sec
        // of 0 is replaced by 1 to avoid dividing by zero.
        double dur = TimeUtils.parseDouble(item.getMdur());
        double sec = TimeUtils.parseDouble(item.getSec());
        if (sec == 0) {
            sec = 1;
        }
        // 计算播放进度
        float progress = (float) (dur / sec * 100);
        // Type 2 shows a season label when the season is above 0, then the episode label. Season 0
        // with episode 3 shows only the episode text. Other types show the movie name.
        if (item.getTypeid() == 2) {
            StringBuilder ep = new StringBuilder();
            if (item.getSeason() > 0) {
                ep.append(String.format(context.getString(R.string.str_index_season), item.getSeason()));
            }
            ep.append(String.format(context.getString(R.string.str_index_episode), item.getEpisode()));
            episode.setText(ep);
        } else {

            episode.setText(item.getMname());
        }

        // The float is rounded to the nearest int for the bar, so 24.6 becomes 25.
        progressBar.setProgress(Math.round(progress));
        // Listeners are rebuilt on each bind for the current item.
        holder.itemView.setOnClickListener(new RecordClickListener(this, item));
        MovieHomeAdapter.bindLongClick(item, holder.itemView, context);
    }

    /**
     * 滚动监听器，用于分页加载
     */
    private RecyclerView.OnScrollListener scrollListener = new RecordScrollListener(this);


    @Override
    public int getLayoutId(int type) {
        return R.layout.item_movie_home_record;
    }

}
