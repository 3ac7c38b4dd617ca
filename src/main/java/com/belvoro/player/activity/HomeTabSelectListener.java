/*
 * Switches the home screen among its four fragments when a bottom tab is selected. Each case shows
 * one fragment and hides the other three in a single transaction, then calls onShow or onHide on
 * them so they can react to the change. The selected id is stored in AppConfig first. The find,
 * mine and movie tabs also write a statistics record; the category tab does not.
 */
package com.belvoro.player.activity;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;

class HomeTabSelectListener implements SingleSelectGroup.OnItemSelectListener<TabMenu> {

    final HomeActivity activity;

    HomeTabSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int i, TabMenu model) {
        // Stored even when the id matches no case below, in which case no fragment changes.
        AppConfig.getInstance().currentTab = i;
        // i is compared against tab view ids, so it is an id and not a list index.
        switch (i) {
            case R.id.tab_category: {
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, where commit would throw.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.homeFragment).show(activity.categoryFragment).hide(activity.insightFragment).hide(activity.userCenterFragment).commitAllowingStateLoss();
                activity.categoryFragment.onShow();
                activity.homeFragment.onHide();
                activity.insightFragment.onHide();
                //显示分类菜单
                break;
            }
            case R.id.tab_find: {
                //显示发现页
                DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "2"));
                activity.getSupportFragmentManager().beginTransaction().hide(activity.homeFragment).hide(activity.categoryFragment).show(activity.insightFragment).hide(activity.userCenterFragment).commitAllowingStateLoss();
                activity.homeFragment.onHide();
                activity.categoryFragment.onHide();
                activity.insightFragment.onShow();
                break;
            }
            case R.id.tab_mine: {
                DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "12"));
                activity.getSupportFragmentManager().beginTransaction().hide(activity.homeFragment).hide(activity.categoryFragment)
                        .hide(activity.insightFragment).show(activity.userCenterFragment).commitAllowingStateLoss();
                // Only this case calls onShow on userCenterFragment; the other three fragments get
                // onHide.
                activity.userCenterFragment.onShow();
                activity.homeFragment.onHide();
                activity.categoryFragment.onHide();
                activity.insightFragment.onHide();
                break;
            }

            case R.id.tab_movie: {
                DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "1"));
                activity.getSupportFragmentManager().beginTransaction().show(activity.homeFragment).hide(activity.categoryFragment).hide(activity.insightFragment).hide(activity.userCenterFragment).commitAllowingStateLoss();
                activity.homeFragment.onShow();
                activity.categoryFragment.onHide();
                activity.insightFragment.onHide();
                break;
            }
        }

    }

    /**
     * The tab that loses the selection needs nothing here.
     */
    @Override
    public void onItemDeselected(int position, TabMenu model) {

    }
}
