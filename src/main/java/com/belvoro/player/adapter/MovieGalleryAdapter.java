/*
 * Shows movie covers in a strip with one selected cell. When detail data for the selected movie
 * arrives, that cell shows the detail cover and rank instead of the list cover.
 * setSelectedPosition moves the selection and drops the old detail values, and setCurrentInfo
 * fills them for the current selection. Details must therefore be set after the selection they
 * belong to.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

/**
 * 影视列表画廊: 每个影片一张竖封面, 选中的影片显示详情接口返回的封面和评分
 */
public class MovieGalleryAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    private int selectedPosition = 0;
    private String currentCover;
    private String currentRank;
    private String currentVid;

    public MovieGalleryAdapter(Context context, List<MovieListItemModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_gallery;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtRank = holder.getView(R.id.txt_rank);
        MovieListItemModel model = data.get(position);
        boolean selected = position == selectedPosition;
        // Falls back to the list cover when this cell is not selected or no detail cover has been
        // set yet.
        String cover = selected && !TextUtils.isEmpty(currentCover) ? currentCover : model.getVcover();
        ImageLoader2.displayImage(cover, imgCover, context);
        if (selected && !TextUtils.isEmpty(currentRank)) {
            txtRank.setVisibility(View.VISIBLE);
            txtRank.setText(currentRank);
        } else {
            txtRank.setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Cleared so the newly selected cell shows its own list cover, not the previous movie's
        // detail cover, until setCurrentInfo runs.
        currentCover = null;
        currentRank = null;
        currentVid = null;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    /**
     * 选中影片的详情返回后, 用详情的封面、评分和播放的vid更新选中的格子
     */
    public void setCurrentInfo(String vcover, String rank, String vid) {
        currentCover = vcover;
        currentRank = rank;
        currentVid = vid;
        // Rebinds only the selected cell.
        notifyItemChanged(selectedPosition);
    }

    /**
     * 页面销毁时释放选中影片的信息
     */
    public void release() {
        currentCover = null;
        currentRank = null;
        currentVid = null;
    }
}
