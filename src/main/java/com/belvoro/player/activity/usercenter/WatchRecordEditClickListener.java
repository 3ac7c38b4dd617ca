/*
 * Handles the watch record edit button. With an empty adapter, it resets the title button text to
 * edit and hides it, moves the bottom bar 60 dp down and sets it to GONE, and turns edit mode off
 * without animating. Otherwise it toggles edit mode.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

class WatchRecordEditClickListener implements View.OnClickListener {
  final WatchRecordActivity activity;

  WatchRecordEditClickListener(WatchRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.recordAdapter.getItemCount() <= 0) {
      // 没有数据，直接退出编辑状态，不做动画处理
      activity.titleView.setRightBtnTxt(activity.getString(R.string.edit));
      activity.titleView.txtRight.setVisibility(View.INVISIBLE);
      activity.clBottom.setTranslationY(DensityUtils.dp2px(activity.activity, 60.0F));
      activity.clBottom.setVisibility(View.GONE);
      activity.recordAdapter.setEditMode(false);
    } else {
      activity.toggleEditMode();
    }
  }
}
