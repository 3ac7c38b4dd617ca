/*
 * Tab selection group for HomeActivity. When a tab is clicked, it asks the matching fragment to
 * refresh. The category tab reloads its current page, find loads data, and movie scrolls to the
 * top and refreshes.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;

class HomeTabSelectListener2 extends SingleSelectGroup<TabMenu> {
    final HomeActivity activity;

    HomeTabSelectListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int checkedId) {
        // The mine tab and any other id fall through with no refresh. A fragment that is still
        // null is skipped.
        switch (checkedId) {
            case R.id.tab_category:
                if (activity.categoryFragment != null) {
                    activity.categoryFragment.refreshCurrentPage();
                }
                break;
            case R.id.tab_find:
                if (activity.insightFragment != null) {
                    activity.insightFragment.loadData();
                }
                break;
            case R.id.tab_movie:
                if (activity.homeFragment != null) {
                    activity.homeFragment.scrollToTopAndRefresh();
                }
                break;
        }
    }
}
