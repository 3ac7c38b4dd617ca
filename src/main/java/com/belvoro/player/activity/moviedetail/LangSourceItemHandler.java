/*
 * Handles taps on the detail screen's language and source list by switching playback to the tapped
 * source's video.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.LangSourceModel;

class LangSourceItemHandler extends RecyclerItemClickListener {

        LangSourceItemHandler(MovieDetailActivity activity) {
            this.activity = activity;
        }

        final MovieDetailActivity activity;
        @Override
        public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            LangSourceModel model = activity.sourceAdapter.getData().get(position);
            // Marks the tapped row selected, then clears the clip selection with -1, so only one
            // list shows a highlight; PreviewItemHandler does the reverse.
            activity.sourceAdapter.setSelectedPosition(position);
            if (activity.clipAdapter != null) {
                activity.clipAdapter.selectPosition(-1);
            }
            // A collapsed header is expanded before playback starts.
            if (activity.headerBehavior != null && activity.headerBehavior.isCollapsed()) {
                activity.headerBehavior.setExpanded(true);
            }
            // Plays the screen's current movieId with the tapped source's vid.
            activity.playerGroup.playVideo(activity.movieId, model.getVid());
        }

}
