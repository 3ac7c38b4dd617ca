/*
 * Shows a series' episodes as labeled ranges of six and marks one range as selected. setItemCount
 * builds the labels, select moves the mark, and highlight maps an episode to its range.
 * onBindViewHolder shows the mark through the label's selected state.
 */
package com.belvoro.player.adapter;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 集数区间列表: 每6集一个区间, 如 1-6, 7-12
 */
public class EpisodeNumberAdapter extends BaseRecyclerAdapter<String> {
    private static final int RANGE_SIZE = 6;

    /**
     * Index into the range list, starting at the first range; it is kept when setItemCount
     * rebuilds the list.
     */
    private int selectedPosition = 0;

    public EpisodeNumberAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Builds the ranges for the given number of episodes; 14 gives 1-6, 7-12, 13-14.
     */
    public void setItemCount(int episodeCount) {
        List<String> ranges = new ArrayList<>();
        // A count of zero or less builds no ranges.
        for (int start = 1; start <= episodeCount; start += RANGE_SIZE) {
            ranges.add(start + "-" + Math.min(start + RANGE_SIZE - 1, episodeCount));
        }
        setData(ranges);
    }

    public void select(int position) {
        if (position < 0 || position >= data.size() || position == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Only the old and the new row are rebound, not the whole list.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    /**
     * 高亮该集所在的区间
     */
    public void highlight(int episodePosition) {
        if (episodePosition < 0) {
            return;
        }
        // Takes a zero-based episode index: the eighth episode, index 7, gives 7 / 6 = 1, which is
        // the range 7-12.
        select(episodePosition / RANGE_SIZE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_season;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtName = holder.getView(R.id.txt_name);
        txtName.setText(data.get(position));
        txtName.setSelected(position == selectedPosition);
    }
}
