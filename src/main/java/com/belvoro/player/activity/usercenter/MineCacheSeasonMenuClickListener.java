/*
 * Handles the title bar's edit button on the season cache screen. With no data, it resets the
 * button text to edit and hides it, places the bottom bar 60 dp down, and turns edit mode off
 * directly. Otherwise it toggles the bottom bar.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

class MineCacheSeasonMenuClickListener implements View.OnClickListener {
  final MineCacheSeasonActivity activity;

  MineCacheSeasonMenuClickListener(MineCacheSeasonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.cacheAdapter.getDataCount() <= 0) {
      // 没有数据，直接退出编辑状态，不做动画处理
      activity.titleView.setRightBtnTxt(activity.getString(R.string.edit));
      activity.titleView.txtRight.setVisibility(View.INVISIBLE);
      activity.clBottom.setTranslationY(DensityUtils.dp2px(activity.activity, 60.0F));
      activity.cacheAdapter.setEditMode(false);
    } else {
      activity.toggleBottomBar();
    }
  }
}
