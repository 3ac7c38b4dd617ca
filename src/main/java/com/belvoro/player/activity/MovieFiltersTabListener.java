/*
 * Forwards tab selection from a SingleSelectGroup of TabMenu items to
 * MovieFiltersActivity.openHome with the selected position; deselection runs no code.
 */
package com.belvoro.player.activity;

import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;

class MovieFiltersTabListener implements SingleSelectGroup.OnItemSelectListener<TabMenu> {
  final MovieFiltersActivity activity;

  MovieFiltersTabListener(MovieFiltersActivity activity) {
    this.activity = activity;
  }

  //选择标签后的响应
  @Override
  public void onItemSelected(int position, TabMenu menu) {
    activity.openHome(position);
  }

  @Override
  public void onItemDeselected(int position, TabMenu menu) {
  }
}
