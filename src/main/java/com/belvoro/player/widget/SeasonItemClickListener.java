/*
 * Handles an episode tap in the player's season popup: the popup is dismissed first, then the
 * activity switches to the episode at the tapped adapter position.
 */
package com.belvoro.player.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.BaseRecyclerAdapter;

/**选集点击：关闭浮窗并切换到该集
 */
class SeasonItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    final VideoPlayerPopupManager owner;

    SeasonItemClickListener(VideoPlayerPopupManager owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        owner.seasonPopup.dismiss();
        owner.activity.switchEpisode(position);
    }
}
