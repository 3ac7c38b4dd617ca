/*
 * Closes the season popup, then has the group play the episode at the clicked list position, so
 * the popup is gone before playback switches.
 */
package com.belvoro.player.widget.media;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class GroupItemClickListener extends RecyclerItemClickListener {
    GroupItemClickListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        group.seasonPopup.dismiss();
        group.playEpisode(position);
    }

    final PlayerWithCastGroup group;
}
