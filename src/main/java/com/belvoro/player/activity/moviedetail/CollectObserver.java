/*
 * Success handler for a collect or uncollect request. It stores the requested flag on the movie
 * and refreshes the collect state in the UI. It posts an EventFactory event on the default
 * EventBus, shows a message and keeps the CollectCacheManager id set in step with the new flag.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class CollectObserver extends BaseObserver<StatusModel> {
  final MovieDetailActivity this$0;
  /**
   * The flag value that was sent; 1 is handled as adding the movie, and any other value as
   * removing it.
   */
  final int val$movFlag;

  CollectObserver(MovieDetailActivity movieDetailActivity, int i) {
    this.this$0 = movieDetailActivity;
    this.val$movFlag = i;
  }

  @Override
  protected void handleResult(StatusModel statusModel) {
    this.this$0.movie.setMovflag(this.val$movFlag);
    this.this$0.updateCollectState(this.val$movFlag, true);
    EventBus.getDefault().post(EventFactory.create(6));
    if (this.val$movFlag == 1) {
      this.this$0.showErrorMessage("已加入片单");
      CollectCacheManager.getInstance().addCollectId(this.this$0.movieId);
      return;
    }
    this.this$0.showErrorMessage("移出片单");
    CollectCacheManager.getInstance().removeCollectId(this.this$0.movieId);
  }
}
