/*
 * Handles a tap in the season list by reporting the tapped row's vid together with the best
 * available detail to the listener, then closing the enclosing SeasonListDialog when the fragment
 * sits inside one.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieSeasonModel;

class SeasonItemClickAdapter extends RecyclerItemClickListener {
  final EpisodeInSeasonFragment fragment;

  SeasonItemClickAdapter(EpisodeInSeasonFragment episodeInSeasonFragment) {
    fragment = episodeInSeasonFragment;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    if (fragment.listener != null) {
      // cachedDetail, filled by a successful detail request, takes precedence, and movieDetail is
      // the fallback until one has loaded.
      fragment.listener.onSeasonSelected(fragment.adapter.getData().get(position).getVid(), (fragment.cachedDetail != null ? fragment.cachedDetail : fragment.movieDetail));
    }
    // When the parent is not a SeasonListDialog, including when there is no parent, nothing is
    // dismissed.
    if (fragment.getParentFragment() instanceof SeasonListDialog) {
      ((SeasonListDialog) fragment.getParentFragment()).dismissAllowingStateLoss();
    }
  }
}
