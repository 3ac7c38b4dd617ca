/*
 * Holds one placeholder entry so that a single blank item_spacer row appears between sections.
 */
package com.belvoro.player.adapter.recommend;

import android.content.Context;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;

/**
 * 分区间隔, 只有一行空白
 */
public class SpacerAdapter extends BaseRecyclerAdapter<Integer> {

    public SpacerAdapter(Context context) {
        super(context);
        data.add(0);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_spacer;
    }

    /**
     * The row has nothing to bind; its look comes entirely from the layout.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }
}
