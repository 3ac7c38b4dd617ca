/*
 * Supplies the message center pager's two pages and their titles: recommended content first, then
 * notifications. Each fragment is created on first request and stored on the activity, so click
 * listeners reach the same instance.
 */
package com.belvoro.player.activity.usercenter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvoro.player.R;
import com.belvoro.player.fragment.message.RecommendMsgFragment;
import com.belvoro.player.fragment.message.SystemMsgFragment;

class MessageCenterPagerAdapter extends FragmentPagerAdapter {
    final MessageCenterActivity activity;

    MessageCenterPagerAdapter(MessageCenterActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * Left empty, so a page that scrolls out of range is not detached as the base
     * FragmentPagerAdapter would do. The fragments cached on the activity keep their views.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The activity field acts as the cache, so repeated getItem calls for a page
                // return one instance and never create a duplicate.
                if (this.activity.recommendFragment == null) {
                    this.activity.recommendFragment = new RecommendMsgFragment();
                }
                return this.activity.recommendFragment;
            case 1:
                if (this.activity.systemMsgFragment == null) {
                    this.activity.systemMsgFragment = new SystemMsgFragment();
                }
                return this.activity.systemMsgFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.activity.getString(R.string.recommend_content);
            case 1:
                return this.activity.getString(R.string.notification);
            default:
                // Out-of-range positions get an empty title rather than null.
                return "";
        }
    }
}
