/*
 * Observer for status replies whose loading and error-toast behaviour is set by the caller; a
 * successful result is ignored.
 */
package com.belvoro.player.download;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

final class StatusCallback extends BaseObserver<StatusModel> {

  StatusCallback(LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
    super(loadingListener, showLoading, showErrorToast);
  }

  @Override
  protected void handleResult(StatusModel statusModel) {

  }
}
