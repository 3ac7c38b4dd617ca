/*
 * Handles taps and long presses on the season cache list. A tap is offered to the adapter first.
 * When the adapter returns false, the tapped episode is played from cache if its file is ready;
 * otherwise a message asks the user to cache it again. A long press outside edit mode gives haptic
 * feedback and toggles the bottom bar.
 */
package com.belvoro.player.activity.usercenter;

import android.util.Pair;
import android.view.HapticFeedbackConstants;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.VideoDownloadManager;

class MineCacheSeasonItemListener extends RecyclerItemClickListener {
  final MineCacheSeasonActivity activity;

  MineCacheSeasonItemListener(MineCacheSeasonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder v, int position) {
    if (!activity.cacheAdapter.onItemClick(v, position)) {
      // Each data item is a Pair whose first element is the CacheTask. The season is looked up by
      // that task's movie id to supply the title and cover for the player.
      CacheTask task = (CacheTask) ((Pair) activity.cacheAdapter.getData().get(position)).first;
      CacheTaskGroup season = VideoDownloadManager.getCacheMovie(task.getMovieId());
      if (CacheVideoPlayerActivity.isCacheReady(task)) {
        CacheVideoPlayerActivity.start(activity.activity, task.getMovieId(), task.getEpisodeId(), season.getTitle(), season.getCover());
      } else {
        activity.showErrorMessage("文件不存在，请重新缓存!");
      }
    }
  }

  @Override
  public void onItemLongClick(RecyclerView.ViewHolder view, int position) {
    if (!activity.cacheAdapter.isEditMode()) {
      view.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
      activity.toggleBottomBar();
    }
  }
}
