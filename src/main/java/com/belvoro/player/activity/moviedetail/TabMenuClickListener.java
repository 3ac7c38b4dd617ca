/*
 * Tab group for the detail page that turns a tap on the already selected tab into a call to
 * openHomeTab, and hands every other tap to the group's default handling.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;

class TabMenuClickListener extends SingleSelectGroup<TabMenu> {
    final MovieDetailInfoActivity activity;

    TabMenuClickListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldInterceptClick(View currentTabButton, int currentIndex, int preIndex) {
        // Returning true intercepts the click, so a repeat tap reopens the tab without going
        // through the normal selection change.
        if (currentIndex == preIndex) {
            activity.openHomeTab(currentIndex);
            // 选中的TAB 重新触发刷新
            return true;
        }
        return super.shouldInterceptClick(currentTabButton, currentIndex, preIndex);
    }
}
