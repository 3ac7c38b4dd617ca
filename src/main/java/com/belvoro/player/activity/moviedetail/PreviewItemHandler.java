/*
 * Handles taps on the preview clip list by playing the tapped clip and clearing the highlight in
 * the source and episode lists.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.PreviewItemModel;

class PreviewItemHandler extends RecyclerItemClickListener {

        PreviewItemHandler(MovieDetailActivity activity) {
            this.activity = activity;
        }

    final MovieDetailActivity activity;

        @Override
        public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            // While the player group reports locked, taps are ignored and no selection changes.
            if (activity.playerGroup.isLocked()) {
                return;
            }
            PreviewItemModel model = activity.clipAdapter.getData().get(position);
            activity.clipAdapter.selectPosition(position);
            // The other adapters may be null, so each is checked before its selection is cleared
            // with -1.
            if (activity.sourceAdapter != null) {
                activity.sourceAdapter.setSelectedPosition(-1);
            }
            if (activity.episodeAdapter != null) {
                activity.episodeAdapter.setSelectedPosition(-1);
            }
            // A collapsed header is expanded before the preview plays.
            if (activity.headerBehavior != null && activity.headerBehavior.isCollapsed()) {
                activity.headerBehavior.setExpanded(true);
            }
            // The row index is passed along with the clip model.
            activity.playerGroup.playPreview(model, position);
        }

}
