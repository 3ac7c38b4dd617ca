/*
 * Click listener for the fragment's retry state: a click reruns requestSeason, and the retry view
 * uses the layout_retry_half layout.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class RetryStateListener extends SafeClickListener {
  final EpisodeInSeasonFragment fragment;

  RetryStateListener(EpisodeInSeasonFragment episodeInSeasonFragment) {
    fragment = episodeInSeasonFragment;
  }

  @Override
  public void onSafeClick(View view) {
    fragment.requestSeason();
  }

  @Override
  public int getRetryLayoutRes() {
    return R.layout.layout_retry_half;
  }
}
