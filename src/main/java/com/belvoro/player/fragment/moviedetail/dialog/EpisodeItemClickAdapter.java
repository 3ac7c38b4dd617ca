/*
 * Handles a tap in the episode list by passing the tapped row's vid from the adapter's data to the
 * listener, if one is set, and then dismissing the dialog.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieSeasonModel;

class EpisodeItemClickAdapter extends RecyclerItemClickListener {
  final EpisodeListDialog dialog;

  EpisodeItemClickAdapter(EpisodeListDialog episodeListDialog) {
    dialog = episodeListDialog;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    if (dialog.listener != null) {
      dialog.listener.onEpisodeSelected(dialog.adapter.getData().get(position).getVid());
    }
    // dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
    // state.
    dialog.dismissAllowingStateLoss();
  }
}
