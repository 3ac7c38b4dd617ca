/*
 * Result handler for a praise request. On success it saves the requested praise value on the movie
 * and updates the praise UI. On an API error it only clears actionPending.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class PraiseObserver extends BaseObserver<StatusModel> {
  final MovieDetailActivity this$0;
  final int val$isPraise;

  PraiseObserver(MovieDetailActivity movieDetailActivity, LoadingListener loadingListener, boolean z, boolean z2, int i) {
    super(loadingListener, z, z2);
    this.this$0 = movieDetailActivity;
    this.val$isPraise = i;
  }

  @Override
  protected void handleResult(StatusModel statusModel) {
    // The model is updated before the UI, so updatePraiseState runs on a movie that already holds
    // the new value.
    this.this$0.movie.setIsPraise(this.val$isPraise);
    this.this$0.updatePraiseState(this.val$isPraise, true);
  }

  @Override
  protected void onApiError(ApiException apiException) {
    // Only this error path clears actionPending here; handleResult leaves it set.
    this.this$0.actionPending = false;
  }
}
