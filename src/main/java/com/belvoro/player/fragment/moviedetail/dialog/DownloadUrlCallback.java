/*
 * Observer for a download-URL request that keeps the section string and list position the request
 * was made for and, on success, hands the model together with both to the dialog's
 * onDownloadUrlReady.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.DownloadUrlSingleModel;

class DownloadUrlCallback extends BaseObserver<DownloadUrlSingleModel> {
  final MovieCreateCacheDialog dialog;
  final String section;
  final int position;

  DownloadUrlCallback(MovieCreateCacheDialog movieCreateCacheDialog, LoadingListener loadingListener, String str, int pos) {
    super(loadingListener);
    dialog = movieCreateCacheDialog;
    section = str;
    position = pos;
  }

  @Override
  protected void onSuccess(DownloadUrlSingleModel model) {
    dialog.onDownloadUrlReady(model, section, position);
  }
}
