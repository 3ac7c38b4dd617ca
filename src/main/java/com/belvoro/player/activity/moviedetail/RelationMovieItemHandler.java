/*
 * Switches the detail screen to a tapped related movie, records the switch in statistics and
 * reloads the screen's content.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

class RelationMovieItemHandler extends RecyclerItemClickListener {

        RelationMovieItemHandler(MovieDetailActivity activity) {
            this.activity = activity;
        }

        final MovieDetailActivity activity;

        @Override
        public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            RelationMovieModel model = activity.relationAdapter.getData().get(position);
            // Order matters here: data takes the old movieId before it is overwritten, so the
            // record keeps the movie the user came from.
            activity.type = 11;
            activity.data = activity.movieId;
            activity.movieId = model.getMid();
            // vid is cleared so the new movie starts with no video id carried over.
            activity.vid = "";
            // The saved record holds scene 4, the new mid, type 11 and the previous movie id.
            DaoManager.saveJsonRecord(StatisticsParams.buildJson("scene_id","4", "mid", activity.movieId, "type", String.valueOf(activity.type), "id", activity.data));
            activity.refreshCacheState();
            if (activity.headerBehavior != null && activity.headerBehavior.isCollapsed()) {
                activity.headerBehavior.setExpanded(true);
            }
            // requestMovieDetail then loads the new movieId.
            activity.requestMovieDetail();
        }

}
