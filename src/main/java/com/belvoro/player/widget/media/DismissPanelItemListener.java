/*
 * On a list item click, slides the auto-pop frame 200 dp down, hides it when the slide ends, and
 * calls the group's shareMovie with null.
 */
package com.belvoro.player.widget.media;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.utils.DensityUtils;

class DismissPanelItemListener extends RecyclerItemClickListener {
    DismissPanelItemListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        group.autoPopFrame.animate().translationY(DensityUtils.dp2px(group.getContext(), 200.0F)).setListener(new DismissPanelAnimator(this)).start();
        // This runs right away, not after the animation finishes.
        group.shareMovie(null);
    }

    final PlayerWithCastGroup group;
}
