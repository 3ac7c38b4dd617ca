package com.belvoro.player.widget.media;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class PlayerGroupAdapter extends RecyclerItemClickListener {
    final PlayerWithCastGroup group;

    PlayerGroupAdapter(PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        // The clicked position goes straight to cacheSeason, which checks the bounds itself.
        this.group.cacheSeason(position);
    }
}
