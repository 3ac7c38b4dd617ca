/*
 * Shows the related movies through RelationAdapter and adds a click on every row. One
 * RecommendClickListener is shared by all rows, and the tag set in onBindViewHolder tells it which
 * row was tapped.
 */
package com.belvoro.player.activity;

import com.belvoro.player.R;
import com.belvoro.player.adapter.RelationAdapter;

/**
 * Related movies; each row carries its position in the adapter_position_tag for the click.
 */
class PlayerEndRecommendAdapter extends RelationAdapter {
    final RecommendClickListener clickListener;

    PlayerEndRecommendAdapter(PlayerEndRecommendActivity activity) {
        super(activity);
        clickListener = new RecommendClickListener(activity);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows are reused, so the tag is set on every bind: a row reused for position 7 then
        // reports 7, not its old position.
        holder.itemView.setTag(R.id.adapter_position_tag, position);
        holder.itemView.setOnClickListener(clickListener);
    }
}
