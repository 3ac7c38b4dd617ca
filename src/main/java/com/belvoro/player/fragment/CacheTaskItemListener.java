/*
 * Routes clicks on rows of the cache task list back into CacheTaskFragment. A row click opens the
 * movie detail screen, and a play-button click acts on an episode according to the row's item
 * type. Both handlers first let the adapter consume the click as an edit-mode selection. They then
 * check the position against the adapter's data before casting the row. Types 0 and 4 hold a
 * CacheMovieModel, act on the first entry of its episode list, and do nothing when that list is
 * empty.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.CacheListAdapter;
import com.belvoro.player.model.CacheBaseInfo;
import com.belvoro.player.model.CacheMovieModel;
import com.belvoro.player.utils.ListUtils;

class CacheTaskItemListener implements CacheListAdapter.ItemActionListener {
    /**
     * The adapter and context are read through this fragment on each click, so they must be set by
     * the time a row can be clicked.
     */
    final CacheTaskFragment fragment;

    CacheTaskItemListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder holder, int position) {
        // In edit mode a tap selects the row instead of opening it.
        if (fragment.adapter.toggleSelection(holder, position))
            return;
        // Rejects a position outside 0..getDataCount()-1, such as -1, before
        // getData().get(position) would throw.
        if (position < 0 || position >= fragment.adapter.getDataCount())
            return;
        CacheMovieModel.EpisodeDownModel episodeDownModel ;
        // Type 0 rows are cast to CacheMovieModel and type 1 rows to EpisodeDownModel; any other
        // type does nothing on a row click.
        switch (((CacheBaseInfo) fragment.adapter.getData().get(position)).getItemType()) {
            case 0:
                CacheMovieModel folderModel = (CacheMovieModel) fragment.adapter.getData().get(position);
                if (ListUtils.isNotEmpty(folderModel.getEpisodesList())) {
                    episodeDownModel = (CacheMovieModel.EpisodeDownModel) folderModel.getEpisodesList().get(0);
                    // Uses the first episode's mid and vid. The same arguments, 25 and false, are
                    // passed as for a type 1 row.
                    MovieDetailActivity.start(fragment.context, episodeDownModel.getMid(), episodeDownModel.getVid(), 25, false);
                }
                break;
            case 1:
                CacheMovieModel.EpisodeDownModel episodeDownModel1 = (CacheMovieModel.EpisodeDownModel) fragment.adapter.getData().get(position);
                MovieDetailActivity.start(fragment.context, episodeDownModel1.getMid(), episodeDownModel1.getVid(), 25, false);
                break;
        }
    }

    @Override
    public void onPlayClick(BaseRecyclerAdapter.ViewHolder holder, int position) {
        // Same edit-mode check as onItemClick, so in edit mode the play button also only toggles
        // selection.
        if (fragment.adapter.toggleSelection(holder, position))
            return;
        if (position < 0 || position >= fragment.adapter.getDataCount())
            return;
        CacheMovieModel.EpisodeDownModel episodeDownModel;
        // Types 0 and 1 update the task status of the episode. Types 2 and 3 go back to the
        // adapter. Types 4 and 5 pass the episode to CacheTaskFragment.openEpisodeOf.
        switch (((CacheBaseInfo) fragment.adapter.getData().get(position)).getItemType()) {
            case 0:
                CacheMovieModel folderModel = (CacheMovieModel) fragment.adapter.getData().get(position);
                if (ListUtils.isNotEmpty(folderModel.getEpisodesList())) {
                    episodeDownModel = (CacheMovieModel.EpisodeDownModel) folderModel.getEpisodesList().get(0);
                    fragment.updateTaskStatus(holder, episodeDownModel);
                }
                break;
            case 1:
                episodeDownModel = (CacheMovieModel.EpisodeDownModel) fragment.adapter.getData().get(position);
                fragment.updateTaskStatus(holder, episodeDownModel);
                break;
            case 2:
            case 3:
                // No cast happens for these types; the holder alone goes to the adapter.
                fragment.adapter.toggleGroup(holder);
                break;
            case 4:
                // Reuses folderModel from case 0, since all cases of a Java switch share one block
                // scope; it is assigned afresh here.
                folderModel = (CacheMovieModel) fragment.adapter.getData().get(position);
                if (ListUtils.isNotEmpty(folderModel.getEpisodesList())) {
                    episodeDownModel = (CacheMovieModel.EpisodeDownModel) folderModel.getEpisodesList().get(0);
                    CacheTaskFragment.openEpisodeOf(fragment, episodeDownModel);
                }
                break;
            case 5:
                episodeDownModel = (CacheMovieModel.EpisodeDownModel) fragment.adapter.getData().get(position);
                CacheTaskFragment.openEpisodeOf(fragment, episodeDownModel);
                break;
        }
    }

    /**
     * Left empty: a check click has no effect through this listener.
     */
    @Override
    public void onCheckClick(BaseRecyclerAdapter.ViewHolder holder, int position) {
    }
}
