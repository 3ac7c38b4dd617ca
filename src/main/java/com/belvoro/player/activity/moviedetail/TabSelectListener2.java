/*
 * Passes a selection in MovieDetailInfoActivity's tab group to openHomeTab with the selected
 * position. Deselection events are ignored, and the TabMenu item itself is not used.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;

class TabSelectListener2 implements SingleSelectGroup.OnItemSelectListener<TabMenu> {

    final MovieDetailInfoActivity activity;

    TabSelectListener2(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, TabMenu item) {
        activity.openHomeTab(position);
    }

    @Override
    public void onItemDeselected(int position, TabMenu item) {
    }
}
