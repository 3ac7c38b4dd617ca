package com.belvoro.player.activity;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsUtil;
import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;

class HomeTabSelectListener implements SingleSelectGroup.OnItemSelectListener<TabMenu> {

    final HomeActivity activity;

    HomeTabSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int i, TabMenu model) {
        // The tab id is stored even for ids that match no case below.
        AppConfig.getInstance().currentTab = i;
        switch (i) {
            case R.id.tab_category: {
                // onShow and onHide run after the transaction is built. userCenterFragment gets no
                // onShow or onHide call outside the tab_mine branch.
                activity.getSupportFragmentManager().a().c(activity.homeFragment).f(activity.categoryFragment).c(activity.insightFragment).c(activity.userCenterFragment).b();
                activity.categoryFragment.onShow();
                activity.homeFragment.onHide();
                activity.insightFragment.onHide();
                //显示分类菜单
                break;
            }
            case R.id.tab_find: {
                //显示发现页
                DaoManager.saveJsonRecord(StatisticsUtil.buildEvent("scene_id", "2"));
                activity.getSupportFragmentManager().a().c(activity.homeFragment).c(activity.categoryFragment).f(activity.insightFragment).c(activity.userCenterFragment).b();
                activity.homeFragment.onHide();
                activity.categoryFragment.onHide();
                activity.insightFragment.onShow();
                break;
            }
            case R.id.tab_mine: {
                DaoManager.saveJsonRecord(StatisticsUtil.buildEvent("scene_id", "12"));
                activity.getSupportFragmentManager().a().c(activity.homeFragment).c(activity.categoryFragment)
                        .c(activity.insightFragment).f(activity.userCenterFragment).b();
                activity.userCenterFragment.onShow();
                activity.homeFragment.onHide();
                activity.categoryFragment.onHide();
                activity.insightFragment.onHide();
                break;
            }

            case R.id.tab_movie: {
                DaoManager.saveJsonRecord(StatisticsUtil.buildEvent("scene_id", "1"));
                activity.getSupportFragmentManager().a().f(activity.homeFragment).c(activity.categoryFragment).c(activity.insightFragment).c(activity.userCenterFragment).b();
                activity.homeFragment.onShow();
                activity.categoryFragment.onHide();
                activity.insightFragment.onHide();
                break;
            }
        }

    }

    /**
     * Reselecting the current tab does nothing here.
     */
    @Override
    public void onTabReselected(int position, TabMenu model) {

    }
}
