package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.netflix.VideoDetailActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;

/**
 * Opens the tapped movie's detail, with its cover as the shared element.
 */
class NetListItemClickListener extends RecyclerItemClickListener {
    final NetListFragment fragment;

    NetListItemClickListener(NetListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // NO_POSITION while the list is changing.
        if (position < 0) {
            return;
        }
        VideoDetailActivity.startWithTransition(fragment.context, fragment.adapter.getData().get(position),
                viewHolder.itemView.findViewById(R.id.img_cover));
    }
}
