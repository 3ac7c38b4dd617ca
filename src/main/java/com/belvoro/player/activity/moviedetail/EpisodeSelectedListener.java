/*
 * Receives the vid picked in the episode list and selects that episode, unless it equals the
 * activity's current getVid2 value.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.fragment.moviedetail.dialog.EpisodeListDialog;

class EpisodeSelectedListener implements EpisodeListDialog.OnEpisodeSelectedListener {
  final EpisodeSelectDialog this$0;

  EpisodeSelectedListener(EpisodeSelectDialog episodeSelectDialog) {
    this.this$0 = episodeSelectDialog;
  }

  @Override
  public void onEpisodeSelected(String str) {
    if (!str.equals(this.this$0.activity.getVid2())) {
      this.this$0.activity.selectEpisode(str, true);
    }
  }
}
