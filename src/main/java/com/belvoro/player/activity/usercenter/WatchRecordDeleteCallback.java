/*
 * After the server confirms a watch record delete, updates the screen in order. It removes the
 * selected rows from the adapter, updates the filter's visibility, and toggles edit mode. It then
 * posts the event EventFactory builds from 12 on the default EventBus for other subscribers, and
 * reloads the list.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

class WatchRecordDeleteCallback extends BaseObserver<StatusModel> {
  final WatchRecordActivity activity;

  WatchRecordDeleteCallback(WatchRecordActivity activity, LoadingListener listener, boolean isShowLoading, boolean isHandleError) {
    super(listener, isShowLoading, isHandleError);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(StatusModel statusModel) {
    activity.recordAdapter.removeSelectedItems();
    activity.updateFilterVisibility();
    activity.toggleEditMode();
    EventBus.getDefault().post(EventFactory.create(12));
    activity.onRefresh((RefreshLayout) null);
  }
}
