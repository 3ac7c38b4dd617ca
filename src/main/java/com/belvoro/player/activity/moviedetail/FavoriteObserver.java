/*
 * Success handler for a favorite request in the multi-movie detail screen. It reloads the cover at
 * the stored position and shows a success message.
 */
package com.belvoro.player.activity.moviedetail;

import android.text.TextUtils;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class FavoriteObserver extends BaseObserver<StatusModel> {
  final MultipleMovieDetailActivity this$0;
  final String val$id;
  final int val$position;

  /**
   * The loading listener and both flags go straight to BaseObserver. The id and position are kept
   * for the result.
   */
  FavoriteObserver(MultipleMovieDetailActivity multipleMovieDetailActivity, LoadingListener loadingListener, boolean z, boolean z2, String str, int i) {
    super(loadingListener, z, z2);
    this.this$0 = multipleMovieDetailActivity;
    this.val$id = str;
    this.val$position = i;
  }

  @Override
  protected void handleResult(StatusModel statusModel) {
    // The EventFactory event is posted only when the stored id is null or empty. A request made
    // with an id skips it.
    if (TextUtils.isEmpty(this.val$id)) {
      EventBus.getDefault().post(EventFactory.create(6));
    }
    this.this$0.loadCover(this.val$position);
    this.this$0.showErrorMessage("收藏成功");
  }
}
